// Stand-in for RuneLite's HotkeyListener: turns presses and releases of a keybind into calls.
package net.runelite.client.util;

import java.awt.event.KeyEvent;
import java.util.function.Supplier;
import lombok.RequiredArgsConstructor;
import net.runelite.client.config.Keybind;
import net.runelite.client.input.KeyListener;

@RequiredArgsConstructor
public abstract class HotkeyListener implements KeyListener
{
	private final Supplier<Keybind> keybind;

	@Override
	public void keyTyped(KeyEvent e)
	{
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		// Fires on every matching press, repeats included; RuneLite's fires once until release.
		if (keybind.get().matches(e))
		{
			hotkeyPressed();
		}
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		if (keybind.get().matches(e))
		{
			hotkeyReleased();
		}
	}

	public void hotkeyPressed()
	{
	}

	public void hotkeyReleased()
	{
	}
}
