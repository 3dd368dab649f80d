// Stand-in for RuneLite's KeyManager: hands the host's key events to every registered listener.
package net.runelite.client.input;

import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

@Singleton
public class KeyManager
{
	private final List<KeyListener> listeners = new CopyOnWriteArrayList<>();

	public void registerKeyListener(KeyListener listener)
	{
		listeners.add(listener);
	}

	public void unregisterKeyListener(KeyListener listener)
	{
		listeners.remove(listener);
	}

	public void processKeyPressed(KeyEvent e)
	{
		listeners.forEach(l -> l.keyPressed(e));
	}

	public void processKeyReleased(KeyEvent e)
	{
		listeners.forEach(l -> l.keyReleased(e));
	}

	public void processFocusLost()
	{
		listeners.forEach(KeyListener::focusLost);
	}
}
