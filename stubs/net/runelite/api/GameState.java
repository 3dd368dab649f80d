// Stand-in for RuneLite's GameState.
package net.runelite.api;

public enum GameState
{
	LOGGED_IN
}
