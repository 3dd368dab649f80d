// Stand-in for RuneLite's Text.
package net.runelite.client.util;

public class Text
{
	public static String removeTags(String s)
	{
		return s.replaceAll("<[^>]*>", "");
	}
}
