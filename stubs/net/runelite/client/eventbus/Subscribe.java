// Stand-in for RuneLite's Subscribe: marks an event handler.
package net.runelite.client.eventbus;

public @interface Subscribe
{
}
