// Stand-in for RuneLite's ConfigManager: nothing is stored, so each setting answers its default.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ConfigManager
{
	public <T extends Config> T getConfig(Class<T> type)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
			InvocationHandler::invokeDefault));
	}
}
