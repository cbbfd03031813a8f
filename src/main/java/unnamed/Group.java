/*
 * Holds one mutable size, zero by default.
 */
package unnamed;

public final class Group {
   public int size;
}
