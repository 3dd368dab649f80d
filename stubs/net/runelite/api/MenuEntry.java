// Stand-in for RuneLite's MenuEntry.
package net.runelite.api;

import java.util.function.Consumer;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class MenuEntry
{
	private String option;
	private String target;
	private MenuAction type;
	private Player player;
	private Consumer<MenuEntry> onClick;

	/**
	 * Only stored; RuneLite runs it on click.
	 */
	public MenuEntry onClick(Consumer<MenuEntry> callback)
	{
		onClick = callback;
		return this;
	}
}
