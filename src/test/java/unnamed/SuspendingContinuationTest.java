/*
 * Checks that resumeStep stores its result, sets the top bit of labelBits and passes the
 * continuation to its owner's continueWith, returning whatever that call gives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SuspendingContinuationTest {
    @Test
    public void resumeStoresResultFlagsLabelAndAdvancesOwner() {
        StateMachine owner = new StateMachine() {
            @Override
            public Object continueWith(SuspendingContinuation c) {
                return c.result + ":" + Integer.toHexString(c.labelBits);
            }
        };
        SuspendingContinuation c = new SuspendingContinuation(owner, null);
        c.labelBits = 2;
        // A label of 2 reads 0x80000002 once the top bit is set.
        assertEquals("r:80000002", c.resumeStep("r"));
    }
}
