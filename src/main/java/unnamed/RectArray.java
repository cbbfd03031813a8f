/*
 * A flat array of rect triples that stays empty until a caller replaces it.
 */
package unnamed;

public final class RectArray {
   /** Three longs a rect; the third holds flags over the node id. */
   public long[] values = new long[0];
}
