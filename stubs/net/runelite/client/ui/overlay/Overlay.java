// Stand-in for RuneLite's Overlay: something drawn on the game canvas each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Setter;

@Setter
public abstract class Overlay
{
	private OverlayPosition position;
	private OverlayLayer layer;
	private float priority;
	private boolean movable;
	private boolean resettable;

	public abstract Dimension render(Graphics2D graphics);
}
