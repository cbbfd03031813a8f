/*
 * Writes every byte left in a buffer as one key-frame sample to each output, and every output
 * receives the same bytes. consumeFirst passes only outputs[0], so an empty array throws.
 */
package unnamed;

import androidx.media3.common.C;

/** Writes the bytes left in a buffer as one key-frame sample, to the outputs. */
public final class SampleWriter {
   public static void consume(long timeUs, ParsableBuffer buffer, SampleOutput[] outputs) {
      int start = buffer.position;
      int size = buffer.bytesLeft();
      for (SampleOutput output : outputs) {
         // Every output moves the position as it reads, so without this rewind the next output
         // would start where the previous one stopped.
         buffer.setPosition(start);
         output.writeSampleData(size, buffer);
         output.writeSampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
      }
   }

   /** To the first output only. */
   public static void consumeFirst(long timeUs, ParsableBuffer buffer, SampleOutput[] outputs) {
      consume(timeUs, buffer, new SampleOutput[] {outputs[0]});
   }
}
