/*
 * Adds finalEndTime to TaskNode's fields and sets no value for it.
 */
package unnamed;

/** A node whose final stream ends at a known time. */
public abstract class TimedNode extends TaskNode {
	public long finalEndTime;
}
