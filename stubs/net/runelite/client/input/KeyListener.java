// Stand-in for RuneLite's KeyListener: also told when the client loses focus.
package net.runelite.client.input;

public interface KeyListener extends java.awt.event.KeyListener
{
	default void focusLost()
	{
	}
}
