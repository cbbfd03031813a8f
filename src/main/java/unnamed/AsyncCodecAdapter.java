/*
 * Bundles a codec with the handler thread, enqueuer and options it runs with. configure must come
 * first and starts the thread before the codec is configured; release stops the thread and then
 * releases the codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/** A codec run with its callbacks on thread and its inputs queued through enqueuer. */
public final class AsyncCodecAdapter {
   public final MediaCodec codec;
   public final HandlerThread thread;
   public final CodecBufferEnqueuer enqueuer;
   public final AdapterOptions options;

   public AsyncCodecAdapter(MediaCodec codec, HandlerThread thread, CodecBufferEnqueuer enqueuer, AdapterOptions options) {
      this.codec = codec;
      this.thread = thread;
      this.enqueuer = enqueuer;
      this.options = options;
   }

   /** Starts the adapter's thread and configures its codec. */
   public static void configure(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
      // The thread is started before the codec is configured; a HandlerThread can be started only
      // once, so calling configure twice on one adapter throws.
      adapter.thread.start();
      adapter.codec.configure(format, surface, crypto, flags);
   }

   public void release() {
      thread.quit();
      codec.release();
   }
}
