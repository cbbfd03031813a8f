package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A lazy holder: the first getValue runs the initializer and keeps its value for every later call.
 */
public final class jk2 {
   private Function0 initializer;
   private Object value;

   public jk2(Function0 initializer) {
      this.initializer = initializer;
   }

   public final synchronized Object getValue() {
      if (this.initializer != null) {
         this.value = this.initializer.invoke();
         this.initializer = null;
      }

      return this.value;
   }
}
