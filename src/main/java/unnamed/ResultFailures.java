/*
 * Gets the Throwable held in a FailureBox result, or null for any other value.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultFailures implements Serializable {

	public static final Throwable failureOf(final Object result) {
		if(result instanceof FailureBox)
			return ((FailureBox) result).exception;
		return null;
	}
}
