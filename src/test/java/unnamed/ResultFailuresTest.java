/*
 * Checks that ResultFailures.failureOf unwraps the exception held in a FailureBox, and returns
 * null for a bare exception or for null.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ResultFailuresTest {
	@Test
	public void failureOfGivesExceptionOfFailureElseNull() {
		Exception e = new Exception();
		assertSame(e, ResultFailures.failureOf(new FailureBox(e)));
		assertNull(ResultFailures.failureOf(e));
		assertNull(ResultFailures.failureOf(null));
	}
}
