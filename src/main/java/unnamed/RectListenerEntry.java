/*
 * Entries that share an id form a singly linked chain whose head sits in the registry map; remove
 * unlinks this entry wherever it sits in that chain.
 */
package unnamed;

public final class RectListenerEntry {
   public final ListenerRegistry registry;
   public final int id;
   public final Runnable callback;
   public RectListenerEntry next;

   public RectListenerEntry(ListenerRegistry registry, int id, NodeBase node, Runnable callback) {
      this.registry = registry;
      this.id = id;
      this.callback = callback;
   }

   public final void remove() {
      IntKeyedMap byId = registry.byId;
      RectListenerEntry e = (RectListenerEntry)byId.get(id);
      if (e == this) {
         if (next == null) {
            byId.remove(id);
         } else {
            byId.put(id, next);
         }
         return;
      }
      // Walks to this entry's predecessor; if this entry is no longer in the chain, nothing
      // changes.
      while (e != null && e.next != this) {
         e = e.next;
      }
      if (e != null) {
         e.next = next;
      }
   }
}
