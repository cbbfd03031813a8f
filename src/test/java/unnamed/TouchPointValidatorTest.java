/*
 * Checks that TouchPointValidator.hasValidRawCoordinates accepts a pointer only when both of its
 * raw coordinates are finite. Each case uses a single-pointer ACTION_DOWN event built at the given
 * position.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchPointValidatorTest {
   static boolean valid(float x, float y) {
      MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
      return TouchPointValidator.INSTANCE.hasValidRawCoordinates(event, 0);
   }

   @Test
   public void trueOnlyWhenBothRawCoordinatesAreFinite() {
      // A negative coordinate is still finite and passes, while NaN or an infinity on either axis
      // fails.
      assertTrue(valid(-5, 3));
      assertFalse(valid(Float.NaN, 3));
      assertFalse(valid(Float.NEGATIVE_INFINITY, 3));
      assertFalse(valid(3, Float.POSITIVE_INFINITY));
   }
}
