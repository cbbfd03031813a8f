/*
 * Its run method applies the styles: it asks both detectors against the view's current resources,
 * then hands the results and the activity's window to impl.setUp. EdgeToEdgeMarker calls run again
 * on each configuration change.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * Lays the activity's window out edge to edge and applies both bar styles, each light or dark by
 * its detector.
 */
public final class EdgeToEdgeController implements Runnable {
   public final EdgeToEdgeBase impl;
   public final SystemBarStyle statusBarStyle;
   public final SystemBarStyle navigationBarStyle;
   public final Activity activity;
   public final View view;

   public EdgeToEdgeController(EdgeToEdgeBase impl, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Activity activity, View view) {
      this.impl = impl;
      this.statusBarStyle = statusBarStyle;
      this.navigationBarStyle = navigationBarStyle;
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void run() {
      Resources resources = this.view.getResources();
      // The resources are fetched on every run so the detectors see the configuration now in
      // effect; each detector must return a non-null Boolean, because it is unboxed here.
      boolean statusBarDark = (Boolean)this.statusBarStyle.detectDarkMode.invoke(resources);
      boolean navigationBarDark = (Boolean)this.navigationBarStyle.detectDarkMode.invoke(resources);
      this.impl.setUp(this.statusBarStyle, this.navigationBarStyle, this.activity.getWindow(), this.view, statusBarDark, navigationBarDark);
   }
}
