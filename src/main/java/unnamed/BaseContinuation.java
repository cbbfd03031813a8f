/*
 * Chains continuation steps: each resume runs its own step and passes a finished result to the
 * next step, recursing until a step suspends or the completion is null.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** One step of a suspended call, built on the continuation that takes its result. */
public abstract class BaseContinuation {
    public final BaseContinuation completion;

    public BaseContinuation(BaseContinuation completion) {
        this.completion = completion;
    }

    /** Runs the step; returns its result, or COROUTINE_SUSPENDED while it waits. */
    public abstract Object resumeStep(Object result);

    /** Resumes this step and hands a result that is not suspended on to the completion. */
    public final void resume(Object result) {
        Object next = resumeStep(result);
        // A suspended step stops the chain here; that step must later be resumed again with its
        // result before its completion hears anything.
        if (next != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resume(next);
        }
    }
}
