/*
 * Checks that ConditionalInvokeFunction runs its action and returns Unit while its coroutine Job
 * is active, and skips the action once the Job has completed, whatever throwable it is then given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class ConditionalInvokeFunctionTest {
   @Test
   public void runsActionOnlyWhileJobNotCompleted() {
      // Both values of the last constructor argument, 0 and 1, must behave the same way.
      for (int branch = 0; branch < 2; branch++) {
         int[] runs = {0};
         CompletableJob job = JobKt.Job(null);
         ConditionalInvokeFunction f = new ConditionalInvokeFunction(job, () -> runs[0]++, branch);
         assertSame(Unit.INSTANCE, f.invoke(null));
         assertEquals(1, runs[0]);
         job.complete();
         assertSame(Unit.INSTANCE, f.invoke(new RuntimeException()));
         assertEquals(1, runs[0]);
      }
   }
}
