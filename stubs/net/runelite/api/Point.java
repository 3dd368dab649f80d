// Stand-in for RuneLite's Point.
package net.runelite.api;

import lombok.Value;

@Value
public class Point
{
	int x;
	int y;
}
