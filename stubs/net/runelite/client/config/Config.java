// Stand-in for RuneLite's Config.
package net.runelite.client.config;

public interface Config
{
}
