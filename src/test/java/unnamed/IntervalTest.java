/*
 * Checks that Interval keeps a valid start and end and allows an empty range. A negative start or
 * an end before the start is rejected with its own message. Value equality, hash code and text
 * form are also checked.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntervalTest {
   @Test
   public void keepsBoundsAndRefusesBadOnes() {
      Interval empty = new Interval(2, 2);
      assertEquals(2, empty.startIndex);
      assertEquals(2, empty.endIndex);
      for (int[] bad : new int[][] {{-1, 3}, {4, 3}}) {
         try {
            new Interval(bad[0], bad[1]);
            fail();
         } catch (IllegalArgumentException e) {
            assertEquals(bad[0] < 0 ? "negative start index" : "end index greater than start", e.getMessage());
         }
      }
   }

   @Test
   public void equalityHashAndText() {
      Interval a = new Interval(1, 5);
      assertEquals(a, new Interval(1, 5));
      assertNotEquals(a, new Interval(1, 6));
      assertNotEquals(a, new Interval(0, 5));
      // For start 1 and end 5, 36 fits 31 * start + end = 31 + 5.
      assertEquals(36, a.hashCode());
      assertEquals("Interval(start=1, end=5)", a.toString());
   }
}
