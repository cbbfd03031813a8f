/*
 * Builds a MutableStateHolder that starts with the given value.
 */
package unnamed;

public final class StateHolders {
   public static MutableStateHolder create(Object initial) {
      return new MutableStateHolder(initial);
   }
}
