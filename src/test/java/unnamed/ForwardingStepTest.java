/*
 * Checks ForwardingStep, which wraps a base ParentHandle. Preparing the step hands the base a
 * callback, and results passed to that callback reach the step's onResult on the main looper. Id
 * translation goes through the step's own mapId, while time and index pass through, and the
 * initial result, dependency and single flag come from the base. The anonymous base keeps the
 * callback it receives in caller, so the test can invoke it directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BiConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForwardingStepTest {
	final ResultValue initial = new ResultValue();
	final Dependency dependency = new Dependency();
	final Mappable mapped = new Mappable();
	BiConsumer<ParentHandle, ResultValue> caller;
	ResultValue heard;

	final ParentHandle base = new ParentHandle() {
		public ResultValue getInitialResult() { return initial; }
		public Dependency getDependency() { return dependency; }
		public boolean isSingle() { return true; }
		public void prepare(BiConsumer<ParentHandle, ResultValue> c) { caller = c; }
	};

	final ForwardingStep step = new ForwardingStep(base) {
		public void onResult(ResultValue res) { heard = res; }
		public Mappable mapId(Mappable id) { return mapped; }
	};

	@Test
	public void preparingForwardsTheBaseHandlesResults() {
		step.prepareInternal(null);
		assertNotNull(step.handler);
		ResultValue payload = new ResultValue();
		caller.accept(base, payload);
		// The result arrives only after the main looper is idled, so the callback posts through
		// step.handler rather than calling onResult directly.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(payload, heard);
	}

	@Test
	public void translatesIdsAndTakesTheBaseHandlesValues() {
		// translateId returns whatever mapId gives, ignoring the key, while 42 and 3 come back
		// unchanged.
		assertSame(mapped, step.translateId("key", new Mappable()));
		assertEquals(42L, step.translateTime(42L, null));
		assertEquals(3, step.translateIndex(3, null));
		assertSame(initial, step.getInitialResult());
		assertSame(dependency, step.getDependency());
		assertEquals(true, step.isSingle());
	}
}
