/*
 * Calls Checks.fail when the condition is false and does nothing otherwise.
 */
package unnamed;

public final class StateChecks {
   public static void checkState(boolean expression) {
      if (!expression) {
         Checks.fail();
      }
   }
}
