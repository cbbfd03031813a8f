/*
 * Wraps a throwable so a failure can travel as a plain value.
 */
package unnamed;

/** The boxed exception of a failed result. */
public final class FailureBox {
   public final Throwable exception;

   public FailureBox(Throwable exception) {
      this.exception = exception;
   }
}
