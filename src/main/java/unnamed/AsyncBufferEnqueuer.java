/*
 * Holds the codec and its handler thread together; both are fixed at construction, and nothing
 * here starts the thread or queues buffers.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

/** Queues the codec's inputs on its own thread. */
public final class AsyncBufferEnqueuer implements CodecBufferEnqueuer {
   public final MediaCodec codec;
   public final HandlerThread thread;

   public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread thread) {
      this.codec = codec;
      this.thread = thread;
   }
}
