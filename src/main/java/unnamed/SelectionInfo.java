/*
 * An immutable pair of offsets; nothing checks that start comes before end.
 */
package unnamed;

public final class SelectionInfo {
   public final int startOffset;
   public final int endOffset;

   public SelectionInfo(int startOffset, int endOffset) {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
   }
}
