// Stand-in for RuneLite's Menu: the right-click menu's entries, bottom-up, and its bounds.
package net.runelite.api;

import java.util.Arrays;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Menu
{
	private MenuEntry[] menuEntries = new MenuEntry[0];
	private int menuX;
	private int menuY;
	private int menuHeight;

	// Only -1 is called for: the entry goes on top, the end of the bottom-up array.
	public MenuEntry createMenuEntry(int index)
	{
		menuEntries = Arrays.copyOf(menuEntries, menuEntries.length + 1);
		return menuEntries[menuEntries.length - 1] = new MenuEntry();
	}
}
