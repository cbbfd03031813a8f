/*
 * Keeps the base setUp and overrides only the cutout mode hook, which neither setUp nor the
 * controller's run calls.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** SDK 28: the content also extends into a display cutout on the short edges. */
public class EdgeToEdgeApi28 extends EdgeToEdgeBase {
   @Override
   public void adjustLayoutInDisplayCutoutMode(Window window) {
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }
}
