// Stand-in for RuneLite's ItemComposition.
package net.runelite.api;

import lombok.Value;

@Value
public class ItemComposition
{
	String name;
}
