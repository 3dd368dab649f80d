// Stand-in for RuneLite's MenuEntryAdded event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.MenuEntry;

@Value
public class MenuEntryAdded
{
	MenuEntry menuEntry;
}
