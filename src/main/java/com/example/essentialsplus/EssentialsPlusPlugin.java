/*
 * Adds a "Stats" entry to other players' right-click menus that posts what they wear to chat, and
 * supplies stat lines to an NPC hover overlay. startUp builds both overlays, adds them to the
 * overlay manager and then registers the hotkey; shutDown unregisters the hotkey before removing
 * the overlays. The NPC overlay gets the enable flag and the keybind as config method references,
 * so each call asks the config again, and it fetches its lines through npcStats.
 */
package com.example.essentialsplus;

import com.example.essentialsplus.player.NpcHoverStatsOverlay;
import com.example.essentialsplus.player.NpcHoverStatsOverlay.Line;
import com.example.essentialsplus.player.NpcHoverStatsOverlay.Tone;
import com.example.essentialsplus.player.PlayerEquipmentMenuOverlay;
import com.google.inject.Provides;
import java.util.List;
import java.util.StringJoiner;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.MenuEntryAdded;
import net.runelite.api.kit.KitType;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@PluginDescriptor(name = "Essentials Plus")
public class EssentialsPlusPlugin extends Plugin
{
	@Inject
	private Client client;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private KeyManager keyManager;

	@Inject
	private EssentialsPlusConfig config;

	private NpcHoverStatsOverlay npcHoverStatsOverlay;
	private PlayerEquipmentMenuOverlay playerEquipmentMenuOverlay;

	@Override
	protected void startUp()
	{
		npcHoverStatsOverlay = new NpcHoverStatsOverlay(client, keyManager, config::npcHoverStats,
			config::npcHoverStatsHotkey, this::npcStats);
		playerEquipmentMenuOverlay = new PlayerEquipmentMenuOverlay(client);
		overlayManager.add(npcHoverStatsOverlay);
		overlayManager.add(playerEquipmentMenuOverlay);
		npcHoverStatsOverlay.registerHotkey();
	}

	@Override
	protected void shutDown()
	{
		// Needs startUp to have run first; with the overlay field still null this throws
		// NullPointerException.
		npcHoverStatsOverlay.unregisterHotkey();
		overlayManager.remove(npcHoverStatsOverlay);
		overlayManager.remove(playerEquipmentMenuOverlay);
	}

	@Subscribe
	public void onMenuEntryAdded(MenuEntryAdded event)
	{
		MenuEntry entry = event.getMenuEntry();
		Player player = entry.getPlayer();
		// Every other player's menu has one "Follow", so each player gets one "Stats" entry.
		if (player != null && "Follow".equals(entry.getOption()))
		{
			// Index -1 appends the entry at the top of the menu; the lambda keeps this Player, so
			// a click reads what the player wears at click time.
			client.getMenu().createMenuEntry(-1)
				.setOption("Stats")
				.setTarget(entry.getTarget())
				.setType(MenuAction.RUNELITE)
				.onClick(e -> showEquipment(player));
		}
	}

	/**
	 * Goes through the slots in KitType order, skips id -1 (empty) and names each item by its
	 * definition; e.g. only weapon 20, "Oak staff", gives "Alice wears: Oak staff", and no items
	 * give "Alice wears: nothing".
	 */
	private void showEquipment(Player player)
	{
		StringJoiner items = new StringJoiner(", ").setEmptyValue("nothing");
		for (KitType slot : KitType.values())
		{
			int id = player.getPlayerComposition().getEquipmentId(slot);
			if (id != -1)
			{
				items.add(client.getItemDefinition(id).getName());
			}
		}
		client.addChatMessage(ChatMessageType.GAMEMESSAGE, "", player.getName() + " wears: " + items, null);
	}

	/**
	 * Name as accent, combat level as plain text, id muted; e.g. Goblin, level 2, id 3001 gives
	 * "Goblin", "Combat level: 2", "ID: 3001".
	 */
	private List<Line> npcStats(NPC npc)
	{
		return List.of(new Line(npc.getName(), Tone.ACCENT),
			new Line("Combat level: " + npc.getCombatLevel(), Tone.TEXT),
			new Line("ID: " + npc.getId(), Tone.MUTED));
	}

	@Provides
	EssentialsPlusConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(EssentialsPlusConfig.class);
	}
}
