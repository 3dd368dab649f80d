package com.example.essentialsplus;

import java.awt.event.KeyEvent;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.Keybind;

@ConfigGroup("essentialsplus")
public interface EssentialsPlusConfig extends Config
{
	@ConfigItem(keyName = "npcHoverStats", name = "NPC stats banner",
		description = "Shows the stats of the NPC under the mouse while the hotkey is held")
	default boolean npcHoverStats()
	{
		return true;
	}

	@ConfigItem(keyName = "npcHoverStatsHotkey", name = "NPC stats hotkey",
		description = "The key to hold for the NPC stats banner")
	default Keybind npcHoverStatsHotkey()
	{
		return new Keybind(KeyEvent.VK_SHIFT, 0);
	}
}
