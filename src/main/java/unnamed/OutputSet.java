/*
 * Holds an array of sample outputs, null until assigned.
 */
package unnamed;

public final class OutputSet {
   public SampleOutput[] outputs;
}
