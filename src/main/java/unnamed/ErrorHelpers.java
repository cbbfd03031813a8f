/*
 * raise always throws IllegalArgumentException with the message, through Preconditions.
 */
package unnamed;

public final class ErrorHelpers {
   public static void raise(String message) {
      Preconditions.throwIllegalArgument(message);
   }
}
