// Stand-in for RuneLite's PluginDescriptor.
package net.runelite.client.plugins;

public @interface PluginDescriptor
{
	String name();
}
