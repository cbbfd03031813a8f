/*
 * Holds the codec and the pending-buffer limit given at construction; neither can change
 * afterward.
 */
package unnamed;

import android.media.MediaCodec;

/** Queues the codec's inputs directly, up to capacity pending at once. */
public final class DirectBufferEnqueuer implements CodecBufferEnqueuer {
   public final int capacity;
   public final MediaCodec codec;

   public DirectBufferEnqueuer(int capacity, MediaCodec codec) {
      this.capacity = capacity;
      this.codec = codec;
   }
}
