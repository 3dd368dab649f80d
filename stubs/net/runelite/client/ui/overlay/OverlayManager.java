// Stand-in for RuneLite's OverlayManager: the overlays that the host draws each frame.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import javax.inject.Singleton;

@Singleton
public class OverlayManager extends ArrayList<Overlay>
{
}
