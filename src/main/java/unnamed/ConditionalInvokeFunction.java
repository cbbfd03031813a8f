/*
 * Runs the wrapped action only while the job has not completed, and returns Unit; both branch
 * values behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class ConditionalInvokeFunction implements Function1 {
   public final Job job;
   public final Function0 action;
   public final int branch;

   public ConditionalInvokeFunction(Job job, Function0 action, int branch) {
      this.branch = branch;
      this.job = job;
      this.action = action;
   }

   @Override
   public final Object invoke(Object arg) {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      Function0 action = this.action;
      Job job = this.job;
      // The argument is cast to Throwable but not used; null passes the cast.
      Throwable error = (Throwable)arg;
      switch (branch) {
         case 0:
            if (!job.isCompleted()) {
               action.invoke();
            }

            return unit;
         default:
            if (!job.isCompleted()) {
               action.invoke();
            }

            return unit;
      }
   }
}
