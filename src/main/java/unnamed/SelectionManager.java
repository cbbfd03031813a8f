/*
 * Keeps the text value, the packed selection and the handle mode in public mutable fields, which
 * static helpers overwrite. updateSelection and applyRange each replace the whole selection, so
 * the last call wins.
 */
package unnamed;

/** Holds a text value, its selection as a packed range, and how the handles show. */
public final class SelectionManager {
   public SelectionValue value;
   public long selection;
   public SelectionHandleMode handleMode;

   /** Selects the range that adjuster makes of packedValue in value, and returns it. */
   public static long updateSelection(SelectionManager manager, SelectionValue value, long packedValue, boolean isStartHandle,
         boolean isStartOfSelection, SelectionAdjuster adjuster, boolean isTouch, Object unused) {
      manager.value = value;
      // Only the adjuster decides the new range. The result is stored before it is returned, so
      // the caller and the manager hold the same value.
      manager.selection = adjuster.adjust(packedValue, isStartHandle);
      return manager.selection;
   }

   public static void applyRange(SelectionManager manager, PackedTextRange range) {
      manager.selection = range.packed;
   }

   public void setHandleMode(SelectionHandleMode mode) {
      handleMode = mode;
   }
}
