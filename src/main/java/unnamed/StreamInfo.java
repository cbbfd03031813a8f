/*
 * A mutable holder for a stream's sample rate and total sample count.
 */
package unnamed;

public final class StreamInfo {
   public int sampleRate;
   public long totalSamples;
}
