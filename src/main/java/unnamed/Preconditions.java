/*
 * fail and throwIllegalArgument always throw IllegalArgumentException with the message;
 * unreachable throws IllegalStateException without one.
 */
package unnamed;

public final class Preconditions {
   public static void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void fail(String message) {
      throwIllegalArgument(message);
   }

   /** Fails a branch that the caller can never reach. */
   public static void unreachable() {
      throw new IllegalStateException();
   }
}
