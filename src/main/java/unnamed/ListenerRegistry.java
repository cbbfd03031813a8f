/*
 * Holds the head of each id's listener chain; RectListenerEntry links the rest of the chain.
 */
package unnamed;

public final class ListenerRegistry {
   /** The first entry of each id; later ones are chained after it. */
   public final IntKeyedMap byId = new IntKeyedMap();
}
