/*
 * Exposes the holder's flow read-only, so updates made through the holder still show here; the job
 * argument is not kept.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** The read-only side of a state holder, for the screen and the service. */
public final class ReadOnlyStateView {
   public final StateFlow stateFlow;

   public ReadOnlyStateView(MutableStateHolder holder, Job job) {
      this.stateFlow = FlowKt.asStateFlow(holder.flow);
   }
}
