package unnamed;

import android.view.MotionEvent;

public final class TouchPointValidator {
   public static final TouchPointValidator INSTANCE = new TouchPointValidator();

   /**
    * Masking with Integer.MAX_VALUE drops the sign bit, so negative coordinates pass the same test
    * as positive ones.
    */
   public final boolean hasValidRawCoordinates(MotionEvent event, int pointerIndex) {
      // Both raw coordinates must be finite (neither infinite nor NaN).
      return (Float.floatToRawIntBits(event.getRawX(pointerIndex)) & Integer.MAX_VALUE) < 2139095040
         && (Float.floatToRawIntBits(event.getRawY(pointerIndex)) & Integer.MAX_VALUE) < 2139095040;
   }
}
