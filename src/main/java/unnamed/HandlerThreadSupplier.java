/*
 * AsyncCodecAdapter.configure starts a thread of this kind itself.
 */
package unnamed;

import android.os.HandlerThread;

/** Gives a handler thread that is not started yet. */
public interface HandlerThreadSupplier {
   HandlerThread get();
}
