/*
 * fail always throws, so code after a call to it never runs.
 */
package unnamed;

public final class Checks {
   /** Fails a state that the caller can never be in. */
   public static void fail() {
      throw new IllegalStateException();
   }
}
