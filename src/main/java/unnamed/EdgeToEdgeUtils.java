/*
 * Shared scrim colors, plus a static impl slot that stays null until a caller assigns an
 * SDK-specific subclass.
 */
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeUtils {
   // The navigation bar's scrims: translucent white in light mode, translucent dark grey in dark mode.
   public static final int LIGHT_SCRIM = Color.argb(0xe6, 0xff, 0xff, 0xff);
   public static final int DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
   public static EdgeToEdgeBase impl;
}
