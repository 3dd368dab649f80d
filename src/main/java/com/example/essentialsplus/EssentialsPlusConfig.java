/*
 * Declares the plug-in's two settings in the essentialsplus group, read through their default
 * methods until changed: whether NPC stats are shown, on by default, and the key to hold for them,
 * Shift with no modifiers.
 */
package com.example.essentialsplus;

import java.awt.event.KeyEvent;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.Keybind;

@ConfigGroup("essentialsplus")
public interface EssentialsPlusConfig extends Config
{
	@ConfigItem(keyName = "npcHoverStats", name = "NPC stats", description = "NPC stats while the hotkey is held")
	default boolean npcHoverStats()
	{
		return true;
	}

	@ConfigItem(keyName = "npcHoverStatsHotkey", name = "NPC stats hotkey", description = "The key to hold")
	default Keybind npcHoverStatsHotkey()
	{
		return new Keybind(KeyEvent.VK_SHIFT, 0);
	}
}
