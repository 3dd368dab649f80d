// Stand-in for RuneLite's ConfigGroup.
package net.runelite.client.config;

public @interface ConfigGroup
{
	String value();
}
