// Stand-in for RuneLite's ImageUtil: reads an image from the classpath.
package net.runelite.client.util;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import lombok.SneakyThrows;

public class ImageUtil
{
	@SneakyThrows
	public static BufferedImage loadImageResource(Class<?> c, String path)
	{
		return ImageIO.read(c.getResource(path));
	}
}
