/*
 * Lives in the hierarchy as a view so it receives configuration changes; after View's own
 * handling, each change runs the stored controller again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** The invisible view that applies edge to edge again when the configuration changes. */
public final class EdgeToEdgeMarker extends View {
   public final Runnable controller;

   public EdgeToEdgeMarker(Runnable controller, Context context) {
      super(context);
      this.controller = controller;
   }

   @Override
   protected final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.controller.run();
   }
}
