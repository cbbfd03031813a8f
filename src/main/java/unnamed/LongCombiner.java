/*
 * Single-method contract that merges two long values with access to a TimeSource.
 */
package unnamed;

public interface LongCombiner {

	long combine(long value, long other, TimeSource source);
}
