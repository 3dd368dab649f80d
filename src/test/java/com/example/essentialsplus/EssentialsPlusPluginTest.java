package com.example.essentialsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.essentialsplus.player.NpcHoverStatsOverlay;
import com.example.essentialsplus.player.NpcHoverStatsOverlay.Line;
import com.example.essentialsplus.player.NpcHoverStatsOverlay.Tone;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.Point;
import net.runelite.client.config.Keybind;
import net.runelite.client.input.KeyManager;
import net.runelite.client.ui.overlay.OverlayManager;

// Does the host's part, after RuneLite's plug-in template: injects and starts the plug-in, feeds
// it game state and input, and draws its overlays.
public class EssentialsPlusPluginTest
{
	private static final Color NAME = new Color(0xFFAA33);

	private final Client client = new Client();
	private final Injector injector = Guice.createInjector(b -> b.bind(Client.class).toInstance(client));
	private final KeyManager keyManager = injector.getInstance(KeyManager.class);
	private final EssentialsPlusPlugin plugin = new EssentialsPlusPlugin();

	public EssentialsPlusPluginTest() throws Exception
	{
		injector.createChildInjector(plugin).injectMembers(plugin);
		plugin.startUp();
		client.setGameState(GameState.LOGGED_IN);
		client.setCanvasWidth(320);
		client.setCanvasHeight(240);
		client.setMouseCanvasPosition(new Point(150, 180));
		client.getNpcs().add(npc(1, "Goblin", 120));
	}

	public static void main(String[] args) throws Exception
	{
		EssentialsPlusPluginTest host = new EssentialsPlusPluginTest();
		host.pressHotkey();
		ImageIO.write(host.frame(), "png", new File(args[0]));
	}

	private static NPC npc(int index, String name, int x)
	{
		NPC npc = new NPC();
		npc.setIndex(index);
		npc.setId(3028 + index);
		npc.setName(name);
		npc.setCombatLevel(2);
		npc.setLogicalHeight(70);
		npc.setConvexHull(new Rectangle(x, 130, 60, 80));
		return npc;
	}

	private void pressHotkey()
	{
		keyManager.processKeyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SHIFT,
			KeyEvent.CHAR_UNDEFINED));
	}

	private BufferedImage frame()
	{
		BufferedImage image = new BufferedImage(client.getCanvasWidth(), client.getCanvasHeight(),
			BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.GRAY);
		client.getNpcs().forEach(npc -> graphics.fill(npc.getConvexHull()));
		injector.getInstance(OverlayManager.class).getOverlays().forEach(overlay -> overlay.render(graphics));
		return image;
	}

	private static boolean shows(BufferedImage image, Color color)
	{
		for (int x = 0; x < image.getWidth(); x++)
		{
			for (int y = 0; y < image.getHeight(); y++)
			{
				if (image.getRGB(x, y) == color.getRGB())
				{
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void bannerIsDrawnWhileTheHotkeyIsHeld()
	{
		assertFalse(shows(frame(), NAME));
		pressHotkey();
		assertTrue(shows(frame(), NAME));
	}

	private boolean enabled = true;
	private final List<NPC> asked = new ArrayList<>();

	// An overlay of its own, so that the test can switch it off and see each call of its provider.
	private NpcHoverStatsOverlay overlay()
	{
		NpcHoverStatsOverlay overlay = new NpcHoverStatsOverlay(client, keyManager, () -> enabled,
			() -> new Keybind(KeyEvent.VK_SHIFT, 0), npc ->
			{
				asked.add(npc);
				return List.of(new Line(npc.getName(), Tone.ACCENT));
			});
		overlay.registerHotkey();
		return overlay;
	}

	@Test
	public void hotkeyDoesNotLatchWhileOffAndFocusLossClearsIt()
	{
		NpcHoverStatsOverlay overlay = overlay();
		enabled = false;
		pressHotkey();
		enabled = true;
		overlay.render(frame().createGraphics());
		assertEquals(List.of(), asked);

		pressHotkey();
		keyManager.processFocusLost();
		overlay.render(frame().createGraphics());
		assertEquals(List.of(), asked);
	}

	@Test
	public void unnamedNpcsAreSkippedAndLinesAreRefetchedOnlyForAnotherNpc()
	{
		NPC goblin = client.getNpcs().get(0);
		NPC other = npc(2, "Guard", 220);
		client.getNpcs().add(npc(3, null, 130));
		client.getNpcs().add(other);
		NpcHoverStatsOverlay overlay = overlay();
		pressHotkey();
		overlay.render(frame().createGraphics());
		overlay.render(frame().createGraphics());
		assertEquals(List.of(goblin), asked);

		client.setMouseCanvasPosition(new Point(250, 180));
		overlay.render(frame().createGraphics());
		assertEquals(List.of(goblin, other), asked);
	}
}
