/*
 * Tracks node rects in a flat array and listeners keyed by id; setting dirty and then calling
 * scheduleDispatch wakes every listener once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class RectRegistry {
   public final ListenerRegistry listeners = new ListenerRegistry();
   public final RectArray rects = new RectArray();
   public boolean dirty;

   public static boolean isTracked(TreeNode node) {
      return node.tracked;
   }

   /** The index in rects of the node's first long, or -1. */
   public final int indexOf(TreeNode node) {
      long[] values = rects.values;
      // Steps through the values three at a time and compares the low 32 bits of each third long;
      // e.g. with six values, i is 0 and then 3.
      for (int i = 0; i + 2 < values.length; i += 3) {
         if ((int)values[i + 2] == node.id) {
            return i;
         }
      }
      return -1;
   }

   /** Calls every listener, on the main looper, if still dirty then. */
   public final void scheduleDispatch() {
      new Handler(Looper.getMainLooper()).post(() -> {
         if (dirty) {
            // dirty is cleared before the callbacks run, so several posts made while it is set
            // call the listeners only once.
            dirty = false;
            for (Object first : listeners.byId.values()) {
               for (RectListenerEntry e = (RectListenerEntry)first; e != null; e = e.next) {
                  e.callback.run();
               }
            }
         }
      });
   }
}
