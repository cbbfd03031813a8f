/*
 * Implementations convert a time into a position in the samples.
 */
package unnamed;

public interface Callback {
   /** The sample index at time (µs). */
   long toPosition(long time);
}
