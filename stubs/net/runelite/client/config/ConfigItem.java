// Stand-in for RuneLite's ConfigItem.
package net.runelite.client.config;

public @interface ConfigItem
{
	String keyName();

	String name();

	String description();
}
