// Stand-in for RuneLite's MenuEntry.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MenuEntry
{
	private String option;
}
