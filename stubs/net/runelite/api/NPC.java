// Stand-in for RuneLite's NPC: an NPC's state, with its hull already on the canvas.
package net.runelite.api;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NPC
{
	private int index;
	private int id;
	private String name;
	private int combatLevel;
	private Shape convexHull;
	private int logicalHeight;

	// Centred over the hull's foot, raised by zOffset pixels.
	public Point getCanvasTextLocation(Graphics2D graphics, String text, int zOffset)
	{
		Rectangle bounds = convexHull.getBounds();
		return new Point((int) bounds.getCenterX() - graphics.getFontMetrics().stringWidth(text) / 2,
			(int) bounds.getMaxY() - zOffset);
	}
}
