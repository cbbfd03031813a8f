/*
 * An array of entries with a separate size, both set by callers.
 */
package unnamed;

public final class EntryBuffer {
   public BufferEntry[] entries;
   public int size;
}
