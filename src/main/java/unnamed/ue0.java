package unnamed;

import android.view.View;
import android.view.Window;

/** SDK 29: the system adds no contrast scrim of its own over the styles' scrims. */
public class ue0 extends te0 {
   @Override
   public void b(kk2 statusBarStyle, kk2 navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
      super.b(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
      window.setStatusBarContrastEnforced(false);
      window.setNavigationBarContrastEnforced(false);
   }
}
