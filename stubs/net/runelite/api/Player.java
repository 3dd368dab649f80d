// Stand-in for RuneLite's Player.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Player
{
	private String name;
	private final PlayerComposition playerComposition = new PlayerComposition();
}
