/*
 * Draws the plugin icon at the left edge of each open right-click menu row whose option, with tags
 * removed and trimmed, is exactly "Stats". Rows are located from the menu bounds by assuming a
 * fixed header height and equal row heights. Nothing is drawn if the icon resource did not load.
 */
package com.example.essentialsplus.player;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.runelite.api.Client;
import net.runelite.api.Menu;
import net.runelite.api.MenuEntry;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.util.ImageUtil;
import net.runelite.client.util.Text;

public final class PlayerEquipmentMenuOverlay extends Overlay
{
	// Paints the plugin's icon into the right-click menu row of each
	// "Stats" entry while the menu is open.

	private static final int MENU_HEADER_HEIGHT = 22;
	private static final int MENU_BOTTOM_INSET = 2;
	private static final int ICON_SIZE = 14;

	private final Client client;
	private final BufferedImage icon;

	public PlayerEquipmentMenuOverlay(Client client)
	{
		this.client = client;
		this.icon = ImageUtil.loadImageResource(getClass(), "/com/example/essentialsplus/icon.png");
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
		setPriority(1.0F);
		setMovable(false);
		setResettable(false);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		if (icon == null || !client.isMenuOpen())
		{
			return null;
		}

		Menu menu = client.getMenu();
		MenuEntry[] entries = menu == null ? null : menu.getMenuEntries();
		if (entries == null || entries.length == 0)
		{
			return null;
		}

		int menuX = menu.getMenuX();
		int menuY = menu.getMenuY();
		int menuHeight = menu.getMenuHeight();
		// The space below the header is split evenly. For example, menuHeight 82 with 4 entries
		// gives (82-22)/4 = 15. The max guards a menu too small for its entries.
		int rowHeight = Math.max(1, (menuHeight - MENU_HEADER_HEIGHT) / entries.length);
		int menuBottom = menuY + menuHeight;

		for (int i = 0; i < entries.length; i++)
		{
			MenuEntry entry = entries[i];
			if (entry == null || !"Stats".equals(Text.removeTags(entry.getOption()).trim()))
			{
				continue;
			}

			// Entries are stored bottom-up, so index 0 is the lowest row.
			int rowTop = menuBottom - MENU_BOTTOM_INSET - ((i + 1) * rowHeight);
			int iconY = rowTop + ((rowHeight - ICON_SIZE) / 2);
			// The icon is scaled to ICON_SIZE and placed 3 px right of the menu's left edge.
			graphics.drawImage(icon, menuX + 3, iconY, ICON_SIZE, ICON_SIZE, null);
		}

		return null;
	}
}
