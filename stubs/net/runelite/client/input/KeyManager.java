// Stand-in for RuneLite's KeyManager: hands the host's key events to every registered listener.
package net.runelite.client.input;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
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

	// A press, release or focus loss, e.g. l -> l.keyPressed(e).
	public void process(Consumer<KeyListener> event)
	{
		listeners.forEach(event);
	}
}
