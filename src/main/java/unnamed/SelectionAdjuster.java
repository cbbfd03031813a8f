/*
 * Has a single abstract method, so a lambda can serve as the adjuster.
 */
package unnamed;

/** Adjusts a packed range moved by the start or end handle. */
public interface SelectionAdjuster {
   long adjust(long packedRange, boolean isStartHandle);
}
