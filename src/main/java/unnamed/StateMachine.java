/*
 * Lets callers resume a machine through a static call. advance hands the continuation to the
 * owner's continueWith and returns exactly what it returns.
 */
package unnamed;

/** The owner of a suspending state machine. */
public abstract class StateMachine {
    /** Continues the machine from the continuation's stored result and label; returns its result. */
    public abstract Object continueWith(SuspendingContinuation continuation);

    public static Object advance(StateMachine owner, SuspendingContinuation continuation) {
        return owner.continueWith(continuation);
    }
}
