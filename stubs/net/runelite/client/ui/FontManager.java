// Stand-in for RuneLite's FontManager: a plain small AWT font in place of the game's.
package net.runelite.client.ui;

import java.awt.Font;

public class FontManager
{
	public static Font getRunescapeSmallFont()
	{
		return new Font(Font.SANS_SERIF, Font.PLAIN, 11);
	}
}
