/*
 * Holds the default offset, which is zero.
 */
package unnamed;

public final class Offsets {
   public static final long DEFAULT = 0L;
}
