/*
 * An empty final class with no fields, methods or subclasses allowed.
 */
package unnamed;

public final class BufferEntry {
}
