/*
 * Inherits the SDK 29 setup and widens the cutout mode to every edge; the SDK 35 subclass adds
 * nothing further.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** SDK 30: the content extends into a display cutout on every edge. */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
   @Override
   public void adjustLayoutInDisplayCutoutMode(Window window) {
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }
}
