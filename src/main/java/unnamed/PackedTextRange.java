/*
 * The static helpers work on the raw long without building an object.
 */
package unnamed;

/** A text range packed in one long: start in the high 32 bits, end in the low 32 bits. */
public final class PackedTextRange {
   public final long packed;

   public PackedTextRange(long packed) {
      this.packed = packed;
   }

   public static boolean equalsPacked(long packed, PackedTextRange range) {
      return range != null && range.packed == packed;
   }

   public static boolean isCollapsed(long packed) {
      // Compares the two halves; e.g. 0x0000000700000007 is collapsed at 7, while
      // 0x0000000200000007 spans 2 to 7.
      return (int)(packed >>> 32) == (int)packed;
   }
}
