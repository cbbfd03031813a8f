/*
 * Holds a summary and an optional link to another Wrapper.
 */
package unnamed;

public final class Wrapper {
   /** The wrapper that holds the summary. */
   public Wrapper owner;
   public Summary summary;
}
