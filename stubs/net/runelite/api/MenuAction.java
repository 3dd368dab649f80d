// Stand-in for RuneLite's MenuAction.
package net.runelite.api;

public enum MenuAction
{
	RUNELITE
}
