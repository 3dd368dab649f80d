// Stand-in for RuneLite's ImageUtil: reads an image from the classpath.
package net.runelite.client.util;

import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.imageio.ImageIO;

public class ImageUtil
{
	public static BufferedImage loadImageResource(Class<?> c, String path)
	{
		try
		{
			return ImageIO.read(c.getResource(path));
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
