/*
 * On resume, stores the value, sets the sign bit of labelBits, and calls the owning StateMachine's
 * advance with this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
    public State nextState;
    public final StateMachine owner;
    public Object result;
    public int labelBits;

    public SuspendingContinuation(StateMachine owner , BaseContinuation completion) {
        super( completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return StateMachine.advance(this.owner, this);
    }
}
