/*
 * Builds a coroutine scope from the given context, with its Job replaced by a new Job whose parent
 * is the context's Job. When the context has no Job, the new Job has no parent.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class ScopeUtils {
   /**
    * A scope with a job of its own, a child of the context's job: cancelling the scope ends its work
    * and leaves the shared parent usable by the next scope.
    */
   public static CoroutineScope create(CoroutineContext context) {
      return CoroutineScopeKt.CoroutineScope(context.plus(JobKt.Job((Job)context.get(Job.Key))));
   }
}
