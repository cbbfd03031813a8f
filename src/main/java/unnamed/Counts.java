/*
 * Holds two mutable int counts, both starting at zero.
 */
package unnamed;

public final class Counts {
   public int primaryCount;
   public int secondaryCount;
}
