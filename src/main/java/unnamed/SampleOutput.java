/*
 * Takes a track's format first. Each sample then arrives as data calls, and the metadata call that
 * follows closes that sample.
 */
package unnamed;

public interface SampleOutput {
   void writeFormat(TrackFormat format);

   /** Reads length bytes of data, from its position on, into the pending sample. */
   void writeSampleData(int length, ParsableBuffer data);

   /** Ends a sample of size bytes; flags are C.BUFFER_FLAG_* values. */
   void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
