/*
 * Passes the expression unchanged to StateChecks.checkState.
 */
package unnamed;

public final class Assertions {
	public static void checkState(boolean expression) {
		StateChecks.checkState(expression);
	}
}
