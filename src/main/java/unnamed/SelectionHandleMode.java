/*
 * The two handle modes a SelectionManager can record.
 */
package unnamed;

public enum SelectionHandleMode {
   Cursor,
   Selection
}
