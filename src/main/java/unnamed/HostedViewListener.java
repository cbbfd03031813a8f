/*
 * On attach, becomes the host's current node and, if the host has a callback, registers a listener
 * entry under its tree node id in the owner's rect registry, flags its own rect record and
 * schedules a dispatch; on detach, it undoes both.
 */
package unnamed;

public final class HostedViewListener extends NodeBase {
   public final ListenerHost host;
   /**
    * The entry registered on attach; null when detached or when the host had no callback.
    */
   public RectListenerEntry listenerNode;

   public HostedViewListener(ListenerHost host) {
      this.host = host;
   }

   @Override
   public final void onAttach() {
      ListenerHost host = this.host;
      host.currentNode = this;
      if (host.callback != null) {
         CallbackLambda callback = new CallbackLambda(5, this, host);
         TreeNode treeNode = NodeUtils.requireTreeNode(this);
         int id = treeNode.id;
         RectRegistry rectManager = OwnerLookup.requireOwner(treeNode).getRectManager();
         ListenerRegistry listeners = rectManager.listeners;
         listeners.getClass();
         IntKeyedMap byId = listeners.byId;
         RectListenerEntry entry = new RectListenerEntry(listeners, id, this, callback);
         // The first entry for an id becomes the head; later ones are appended to the end of the
         // chain.
         Object existing = byId.get(id);
         if (existing == null) {
            byId.put(id, entry);
            existing = entry;
         }

         RectListenerEntry last = (RectListenerEntry)existing;
         if (last != entry) {
            // Append the new entry to the end of the chain registered for this id.
            while (true) {
               RectListenerEntry next = last.next;
               if (next == null) {
                  break;
               }

               last = next;
            }

            last.next = entry;
         }

         TreeNode ownTreeNode = NodeUtils.requireTreeNode(this.node);
         // Only a tracked node has its rect record, the value two past its index, updated with
         // these fixed bits.
         if (RectRegistry.isTracked(ownTreeNode)) {
            RectArray rects = rectManager.rects;
            int index = rectManager.indexOf(ownTreeNode);
            long[] values = rects.values;
            int slot = index + 2;
            values[slot] = values[slot] & 0x6fffffffffffffffL | 0x9000000000000000L;
         }

         // Marking the registry dirty and scheduling a dispatch lets the new listener receive an
         // update.
         rectManager.dirty = true;
         rectManager.scheduleDispatch();
         this.listenerNode = entry;
      }
   }

   @Override
   public final void onDetach() {
      ListenerHost host = this.host;
      // currentNode is cleared only if it is still this node, so a node that took over later stays
      // in place.
      if (host.currentNode == this) {
         host.currentNode = null;
      }

      RectListenerEntry entry = this.listenerNode;
      if (entry != null) {
         entry.remove();
      }

      this.listenerNode = null;
   }
}
