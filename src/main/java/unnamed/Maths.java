/*
 * Static helpers; clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0, and a min above max
 * always yields min.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Maths {
   public static long clamp(long value, long min, long max) {
      return Math.max(min, Math.min(value, max));
   }

   /** A handler on the calling thread's looper, or on the main looper where the thread has none. */
   public static Handler createHandler(Handler.Callback callback) {
      Looper looper = Looper.myLooper();
      return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
   }
}
