/*
 * Fills array from index from up to, but not including, to; Arrays.fill throws when the range lies
 * outside the array.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayHelpers {
   public static void fill(int from, int to, Object value, Object[] array) {
      Arrays.fill(array, from, to, value);
   }
}
