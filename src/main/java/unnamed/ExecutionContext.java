/*
 * Mutable fields that start null or false until they are set.
 */
package unnamed;

/** Which node's clock drives execution, or standalone when none does. */
public final class ExecutionContext {
	public TaskNode activeNode;
	public Object activeClock;
	public boolean standalone;
}
