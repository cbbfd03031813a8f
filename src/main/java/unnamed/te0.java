package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** SDK 28: the content also extends into a display cutout on the short edges. */
public class te0 extends se0 {
   @Override
   public void a(Window window) {
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }
}
