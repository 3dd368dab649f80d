/*
 * Drives the plug-in headlessly: Guice builds it with one Client instance bound, it starts logged
 * in on a 320 by 240 canvas with the mouse over a Goblin, and the tests feed key events, menu
 * entries and clicks, then render every overlay into an image. Checks rest on exact pixel colours,
 * menu entries, chat lines and which NPCs the hover provider is asked about; main writes one frame
 * as PNG to the path in args[0] and prints the chat.
 */
package com.example.essentialsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.example.essentialsplus.player.NpcHoverStatsOverlay;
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
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.Menu;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.api.events.MenuEntryAdded;
import net.runelite.api.kit.KitType;
import net.runelite.client.config.Keybind;
import net.runelite.client.input.KeyListener;
import net.runelite.client.input.KeyManager;
import net.runelite.client.ui.overlay.OverlayManager;

// The host's part: starts the plug-in, feeds it and draws it.
public class EssentialsPlusPluginTest
{
	/**
	 * Exact pixel colours looked for in frames: NAME shows that the hover banner is drawn, ICON
	 * marks the Stats row.
	 */
	private static final int NAME = 0xFFFFAA33;
	private static final int ICON = 0xFF3C8DFF;

	private final Client client = new Client();
	private final Injector injector = Guice.createInjector(b -> b.bind(Client.class).toInstance(client));
	private final KeyManager keyManager = injector.getInstance(KeyManager.class);
	private final EssentialsPlusPlugin plugin = new EssentialsPlusPlugin();

	public EssentialsPlusPluginTest() throws Exception
	{
		// The plug-in doubles as the child's module, so its @Provides config method is installed
		// before injectMembers fills its @Inject fields; the ConfigManager used answers each
		// setting's default, stats on and Shift.
		injector.createChildInjector(plugin).injectMembers(plugin);
		plugin.startUp();
		client.setGameState(GameState.LOGGED_IN);
		client.setCanvasWidth(320);
		client.setCanvasHeight(240);
		// (210, 190) lies inside the Goblin hull, x 180 to 240 and y 170 to 210.
		client.setMouseCanvasPosition(new Point(210, 190));
		client.getNpcs().add(npc(1, "Goblin", 180));
	}

	public static void main(String[] args) throws Exception
	{
		EssentialsPlusPluginTest host = new EssentialsPlusPluginTest();
		host.pressHotkey();
		// Index 2 is Stats, because Trade with and Follow come first in the bottom-up array.
		MenuEntry stats = host.openPlayerMenu()[2];
		ImageIO.write(host.frame(), "png", new File(args[0]));
		stats.getOnClick().accept(stats);
		host.client.getChatMessages().forEach(System.out::println);
	}

	private static NPC npc(int index, String name, int x)
	{
		NPC npc = new NPC();
		npc.setIndex(index);
		npc.setId(3000 + index);
		npc.setName(name);
		npc.setCombatLevel(2);
		npc.setConvexHull(new Rectangle(x, 170, 60, 40));
		return npc;
	}

	private void pressHotkey()
	{
		// Shift with no modifiers matches the default keybind; no release is sent, so the key
		// stays held for later frames.
		keyManager.process(l -> l.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SHIFT, 'a')));
	}

	// Hands a player's entries to the plug-in, as the event bus would, and opens the menu.
	private MenuEntry[] openPlayerMenu()
	{
		Player player = new Player();
		player.setName("Alice");
		player.getPlayerComposition().getEquipment().put(KitType.WEAPON, 20);
		client.getItemNames().put(20, "Oak staff");
		Menu menu = client.getMenu();
		for (String option : List.of("Trade with", "Follow"))
		{
			// Follow makes the plug-in append Stats, so the array ends as Trade with, Follow,
			// Stats.
			plugin.onMenuEntryAdded(new MenuEntryAdded(menu.createMenuEntry(-1).setOption(option)
				.setTarget("Alice").setPlayer(player)));
		}
		menu.setMenuX(10);
		menu.setMenuY(20);
		menu.setMenuHeight(22 + 3 * 15 + 2);
		client.setMenuOpen(true);
		return menu.getMenuEntries();
	}

	private BufferedImage frame()
	{
		BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.GRAY);
		client.getNpcs().forEach(npc -> graphics.fill(npc.getConvexHull()));
		// The game's menu rows, bottom-up, within the bounds that openPlayerMenu gives.
		MenuEntry[] entries = client.getMenu().getMenuEntries();
		for (int i = 0; client.isMenuOpen() && i < entries.length; i++)
		{
			// Rows sit at y 82, 67 and 52 for Trade with, Follow and Stats, which puts (20, 50)
			// beside Stats and (20, 65) beside Follow.
			graphics.drawString(entries[i].getOption(), 30, 82 - i * 15);
		}
		injector.getInstance(OverlayManager.class).forEach(overlay -> overlay.render(graphics));
		return image;
	}

	private static boolean shows(BufferedImage image, int color)
	{
		// Reads every pixel as ARGB; TYPE_INT_RGB reports alpha as FF, so the opaque constants can
		// match.
		return Arrays.stream(image.getRGB(0, 0, 320, 240, null, 0, 320)).anyMatch(pixel -> pixel == color);
	}

	@Test
	public void bannerIsDrawnWhileTheHotkeyIsHeld()
	{
		assertFalse(shows(frame(), NAME));
		pressHotkey();
		assertTrue(shows(frame(), NAME));
	}

	@Test
	public void statsEntryIsAddedOncePerPlayerMarkedAndNamesWhatThePlayerWears()
	{
		MenuEntry[] entries = openPlayerMenu();
		assertEquals(3, entries.length);
		assertEquals("Stats", entries[2].getOption());
		BufferedImage frame = frame();
		assertEquals(ICON, frame.getRGB(20, 50));
		assertNotEquals(ICON, frame.getRGB(20, 65));
		entries[2].getOnClick().accept(entries[2]);
		assertEquals(List.of("Alice wears: Oak staff"), client.getChatMessages());
	}

	/**
	 * Read by the test overlay's enable supplier on each call, so the test can switch it mid-run.
	 */
	private boolean enabled = true;

	@Test
	public void bannerRulesLatchPickAndRefetch()
	{
		NPC goblin = client.getNpcs().get(0);
		NPC guard = npc(2, "Guard", 250);
		// This unnamed NPC, x 190 to 250, is added after the Goblin and also covers the mouse.
		client.getNpcs().add(npc(3, null, 190));
		client.getNpcs().add(guard);
		// Its own overlay, to switch it off and see each provider call.
		List<NPC> asked = new ArrayList<>();
		// The provider logs each NPC it is asked about and returns null.
		NpcHoverStatsOverlay overlay = new NpcHoverStatsOverlay(client, keyManager, () -> enabled,
			() -> new Keybind(KeyEvent.VK_SHIFT, 0), npc ->
			{
				asked.add(npc);
				return null;
			});
		overlay.registerHotkey();
		Graphics2D graphics = frame().createGraphics();
		// Neither render below may ask the provider: the first press comes while disabled, and the
		// second is cancelled by focusLost before rendering.
		enabled = false;
		pressHotkey();
		enabled = true;
		overlay.render(graphics);
		pressHotkey();
		keyManager.process(KeyListener::focusLost);
		overlay.render(graphics);
		assertEquals(List.of(), asked);

		// The unnamed NPC on top is skipped, and the same NPC is not asked again within 250 ms.
		pressHotkey();
		overlay.render(graphics);
		overlay.render(graphics);
		// At x 280 only the Guard hull, x 250 to 310, is under the mouse.
		client.setMouseCanvasPosition(new Point(280, 190));
		overlay.render(graphics);
		assertEquals(List.of(goblin, guard), asked);
	}
}
