/*
 * Wraps one MutableStateFlow; a null expected forces the new state, otherwise the flow's
 * compare-and-set decides whether it changes.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A state whose every change reaches the collectors of its flow. */
public final class MutableStateHolder {
   public final MutableStateFlow flow;

   public MutableStateHolder(Object initial) {
      this.flow = StateFlowKt.MutableStateFlow(initial);
   }

   public final Object getValue() {
      return this.flow.getValue();
   }

   /** Sets the state when expected is null or the current state; tells whether it was set. */
   public final boolean updateState(Object expected, Object state) {
      // Null cannot be used to expect a null current state, because null here always means an
      // unconditional set.
      if (expected == null) {
         this.flow.setValue(state);
         return true;
      }

      return this.flow.compareAndSet(expected, state);
   }
}
