/*
 * Draws a rounded banner of caller-supplied, toned text lines above the named NPC under the mouse.
 * It only appears while the hotkey is held, the enabled supplier returns true and the client is
 * logged in. The inner HotkeyListener sets the volatile activationKeyHeld flag, and render reads
 * it each frame. render finds the NPC through hoveredNpc, and it asks linesProvider for lines only
 * when the NPC changes or the cache is old. It then lays out the box and clamps it to the canvas.
 * registerHotkey must be called before the key has any effect.
 */
package com.example.essentialsplus.player;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.NPC;
import net.runelite.api.Point;
import net.runelite.client.config.Keybind;
import net.runelite.client.input.KeyManager;
import net.runelite.client.ui.FontManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.util.HotkeyListener;

public final class NpcHoverStatsOverlay extends Overlay
{
	// Hold-a-key-to-inspect-an-NPC banner. Caller-driven content
	// (NPC -> list of coloured lines) keeps the overlay independent
	// of the data shape.

	/** A single line of banner content. Tone resolves to one of the small
	 * predefined colours. */
	public static final class Line
	{
		private final String text;
		private final Color color;

		public Line(String text, Tone tone)
		{
			// A null text becomes an empty string, so stringWidth and drawString in render never
			// receive null.
			this.text = text == null ? "" : text;
			this.color = tone.color;
		}
	}

	public enum Tone
	{
		TEXT(NpcHoverStatsOverlay.TEXT),
		MUTED(NpcHoverStatsOverlay.MUTED),
		ACCENT(NpcHoverStatsOverlay.ACCENT);

		private final Color color;

		Tone(Color color)
		{
			this.color = color;
		}
	}

	private static final Color BACKGROUND = new Color(0xE8211B15, true);
	private static final Color BORDER = new Color(0xA98142);
	private static final Color TEXT = new Color(0xF0E2C6);
	private static final Color MUTED = new Color(0xB9AA90);
	private static final Color ACCENT = new Color(0xFFAA33);
	/**
	 * This is the minimum age of cachedLines before linesProvider is asked again for the same NPC,
	 * so the provider runs at most about four times a second while one NPC is hovered.
	 */
	private static final long REFRESH_INTERVAL_MILLIS = 250L;

	private final Client client;
	private final KeyManager keyManager;
	private final BooleanSupplier enabled;
	private final Function<NPC, List<Line>> linesProvider;
	private final HotkeyListener hotkeyListener;

	/**
	 * The hotkey listener writes this flag and render reads it; volatile makes each write visible
	 * to the next render.
	 */
	private volatile boolean activationKeyHeld;
	/**
	 * -1 means nothing is cached. Together with hoveredNpcId it detects a switch to another NPC,
	 * including an index reused by a different id.
	 */
	private int hoveredNpcIndex = -1;
	private int hoveredNpcId = -1;
	private long linesUpdatedAt;
	private List<Line> cachedLines = Collections.emptyList();

	public NpcHoverStatsOverlay(Client client,
								KeyManager keyManager,
								BooleanSupplier enabled,
								Supplier<Keybind> hotkey,
								Function<NPC, List<Line>> linesProvider)
	{
		this.client = client;
		this.keyManager = keyManager;
		this.enabled = enabled;
		this.linesProvider = linesProvider;

		this.hotkeyListener = new HotkeyListener(hotkey)
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				// Presses are forwarded only while enabled, so a disabled overlay never sets the
				// flag. Releases are not filtered, so the flag can still clear.
				if (enabled.getAsBoolean())
				{
					super.keyPressed(e);
				}
			}

			@Override
			public void hotkeyPressed()
			{
				activationKeyHeld = true;
			}

			@Override
			public void hotkeyReleased()
			{
				activationKeyHeld = false;
			}

			@Override
			public void focusLost()
			{
				super.focusLost();
				// After focus is lost the release event may never arrive, so the flag is cleared
				// here to stop the banner sticking on.
				activationKeyHeld = false;
			}
		};

		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
		setPriority(1.0F);
		setMovable(false);
		setResettable(false);
	}

	public void registerHotkey()
	{
		keyManager.registerKeyListener(hotkeyListener);
	}

	public void unregisterHotkey()
	{
		keyManager.unregisterKeyListener(hotkeyListener);
		// Clearing the flag and the cache means a later render shows nothing until the key is
		// pressed again after re-registration.
		activationKeyHeld = false;
		reset();
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// Any failing condition also drops the cache, so the next activation always fetches fresh
		// lines.
		if (!enabled.getAsBoolean() || client.getGameState() != GameState.LOGGED_IN || !activationKeyHeld)
		{
			reset();
			return null;
		}

		NPC npc = hoveredNpc();
		if (npc == null)
		{
			reset();
			return null;
		}

		long now = System.currentTimeMillis();
		// After reset, linesUpdatedAt is 0, so the first frame on a new hover always fetches.
		if (npc.getIndex() != hoveredNpcIndex || npc.getId() != hoveredNpcId
			|| now - linesUpdatedAt >= REFRESH_INTERVAL_MILLIS)
		{
			hoveredNpcIndex = npc.getIndex();
			hoveredNpcId = npc.getId();
			cachedLines = linesProvider.apply(npc);
			linesUpdatedAt = now;
		}

		List<Line> lines = cachedLines;
		// The provider may return null or empty. Nothing is drawn then, and that result is kept
		// until the next refresh.
		if (lines == null || lines.isEmpty())
		{
			return null;
		}

		Font previousFont = graphics.getFont();
		Color previousColor = graphics.getColor();
		graphics.setFont(FontManager.getRunescapeSmallFont());
		try
		{
			FontMetrics metrics = graphics.getFontMetrics();
			int textWidth = 0;
			Line first = null;
			// This measures the widest non-null line and keeps the first non-null one, whose text
			// anchors the banner over the NPC.
			for (Line line : lines)
			{
				if (line != null)
				{
					first = first == null ? line : first;
					textWidth = Math.max(textWidth, metrics.stringWidth(line.text));
				}
			}

			// Zero width means every line is null or has empty text. It also guarantees that first
			// is non-null below.
			if (textWidth == 0)
			{
				return null;
			}

			int lineHeight = metrics.getHeight() + 1;
			int boxWidth = textWidth + 12;
			// Null lines still take a slot. For example, 3 lines with font height 12 give
			// lineHeight 13 and boxHeight 2*13+12+8 = 46.
			int boxHeight = (lines.size() - 1) * lineHeight + metrics.getHeight() + 8;
			// The height offset grows with the number of extra lines, so the returned point, used
			// as the last line's baseline, leaves room above it for the rest of the stack.
			Point location = npc.getCanvasTextLocation(graphics, first.text,
				npc.getLogicalHeight() + 26 + ((lines.size() - 1) * lineHeight));
			if (location == null)
			{
				return null;
			}

			int canvasWidth = client.getCanvasWidth();
			int canvasHeight = client.getCanvasHeight();
			// Because the box starts 6 px left of textX, this keeps its left edge at x 0 or more
			// and its right edge at least 12 px inside the canvas width.
			int textX = Math.max(6, Math.min(location.getX(), canvasWidth - boxWidth - 6));
			int lastBaseline = location.getY();
			int boxY = lastBaseline - (lines.size() - 1) * lineHeight - metrics.getAscent() - 4;
			// If the box top would sit above y 4, the whole stack moves down by the shortfall. For
			// example, a boxY of -10 moves the baseline down 14.
			if (boxY < 4)
			{
				lastBaseline += 4 - boxY;
			}

			int boxBottom = lastBaseline + metrics.getDescent() + 4;
			// The bottom clamp runs second, so on a canvas too short for the box the bottom edge
			// wins.
			if (boxBottom > canvasHeight - 4)
			{
				lastBaseline -= boxBottom - (canvasHeight - 4);
			}

			// This is recomputed because either clamp may have moved lastBaseline.
			boxY = lastBaseline - (lines.size() - 1) * lineHeight - metrics.getAscent() - 4;
			int boxX = textX - 6;
			graphics.setColor(BACKGROUND);
			graphics.fillRoundRect(boxX, boxY, boxWidth, boxHeight, 7, 7);
			graphics.setColor(BORDER);
			graphics.drawRoundRect(boxX, boxY, boxWidth - 1, boxHeight - 1, 7, 7);

			// Line i is drawn i*lineHeight below the first baseline, so skipped null entries leave
			// their gap.
			int firstBaseline = lastBaseline - (lines.size() - 1) * lineHeight;
			for (int i = 0; i < lines.size(); i++)
			{
				Line line = lines.get(i);
				if (line == null)
				{
					continue;
				}
				graphics.setColor(line.color);
				graphics.drawString(line.text, textX, firstBaseline + i * lineHeight);
			}
		}
		finally
		{
			// This restores the font and colour shared with other overlays, including after the
			// early returns inside the try.
			graphics.setFont(previousFont);
			graphics.setColor(previousColor);
		}

		return null;
	}

	/**
	 * Scans the NPC list from its end and returns the first named NPC whose convex hull contains
	 * the mouse. Where hulls overlap, the later NPC in the list wins.
	 */
	private NPC hoveredNpc()
	{
		Point mouse = client.getMouseCanvasPosition();
		if (mouse == null || client.getNpcs() == null)
		{
			return null;
		}

		List<NPC> npcs = client.getNpcs();
		for (int i = npcs.size() - 1; i >= 0; i--)
		{
			NPC candidate = npcs.get(i);
			if (candidate == null || candidate.getName() == null)
			{
				continue;
			}
			Shape hull = candidate.getConvexHull();
			if (hull != null && hull.contains(mouse.getX(), mouse.getY()))
			{
				return candidate;
			}
		}

		return null;
	}

	private void reset()
	{
		// Zeroing linesUpdatedAt alongside the ids forces a fetch on the next hover.
		hoveredNpcIndex = -1;
		hoveredNpcId = -1;
		linesUpdatedAt = 0L;
		cachedLines = Collections.emptyList();
	}
}
