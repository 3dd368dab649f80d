// Stand-in for RuneLite's Menu: the right-click menu's entries, bottom-up, and its bounds.
package net.runelite.api;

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
}
