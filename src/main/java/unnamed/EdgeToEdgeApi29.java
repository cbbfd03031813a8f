/*
 * Runs the base setup first, then turns off contrast enforcement for both bars, so the scrim
 * colors show as they were set.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** SDK 29: the system adds no contrast scrim of its own over the styles' scrims. */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
   @Override
   public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
      super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
      // These two window calls require SDK 29.
      window.setStatusBarContrastEnforced(false);
      window.setNavigationBarContrastEnforced(false);
   }
}
