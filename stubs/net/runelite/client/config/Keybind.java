// Stand-in for RuneLite's Keybind: a key code with the modifiers that must be held with it.
package net.runelite.client.config;

import java.awt.event.KeyEvent;
import lombok.Value;

@Value
public class Keybind
{
	int keyCode;
	int modifiers;

	public boolean matches(KeyEvent e)
	{
		return e.getKeyCode() == keyCode && (e.getModifiersEx() & modifiers) == modifiers;
	}
}
