/*
 * Holds a node listener and the callback that CallbackLambda runs.
 */
package unnamed;

public final class ListenerHost {
   public HostedViewListener currentNode;
   public Runnable callback;
}
