/*
 * Holds the base layout and bar styling that each SDK subclass extends. setUp turns off decor
 * fitting, colors both bars, then sets the icon appearance; the cutout hook does nothing at this
 * level.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Edge to edge below SDK 28: the window draws behind both bars, each bar gets its style's scrim,
 * and the bar icons are dark over a light scrim.
 */
public class EdgeToEdgeBase {
   public void adjustLayoutInDisplayCutoutMode(Window window) {
   }

   public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
      WindowCompat.setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(statusBarDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
      window.setNavigationBarColor(navigationBarDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
      WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
      // A light appearance means dark icons, so it is on when the bar is not dark; e.g.
      // statusBarDark false gives the light scrim with dark icons.
      controller.setAppearanceLightStatusBars(!statusBarDark);
      controller.setAppearanceLightNavigationBars(!navigationBarDark);
   }
}
