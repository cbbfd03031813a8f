/*
 * A single mutable slot, null until it is set.
 */
package unnamed;

public final class MutableValue {
   public Object value;

   public final void setValue(Object value) {
      this.value = value;
   }
}
