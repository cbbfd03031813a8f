/*
 * A mutable holder for a snapshot and two integer totals.
 */
package unnamed;

public final class Tally {
   public Snapshot snapshot;
   public int primaryTotal;
   public int secondaryTotal;
}
