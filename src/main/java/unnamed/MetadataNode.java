/*
 * An abstract TaskNode subclass that adds no members of its own.
 */
package unnamed;

public abstract class MetadataNode extends TaskNode {
}
