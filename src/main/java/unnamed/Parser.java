/*
 * Holds an array of sample outputs, null until assigned.
 */
package unnamed;

public final class Parser {
   public SampleOutput[] outputs;
}
