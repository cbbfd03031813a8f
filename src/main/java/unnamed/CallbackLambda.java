/*
 * Runs whatever callback the host holds when run is called; kind and node are not kept.
 */
package unnamed;

/** Kind 5, the only one used: calls the host's callback. */
public final class CallbackLambda implements Runnable {
   public final ListenerHost host;

   public CallbackLambda(int kind, NodeBase node, ListenerHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      host.callback.run();
   }
}
