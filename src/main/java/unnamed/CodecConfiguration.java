/*
 * A plain mutable holder; every field is null until a caller sets it.
 */
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** What a codec is created and configured with. */
public final class CodecConfiguration {
   public CodecInfo codecInfo;
   public AdapterOptions options;
   public Surface surface;
   public MediaFormat mediaFormat;
   public MediaCrypto crypto;
}
