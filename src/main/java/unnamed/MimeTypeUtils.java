/*
 * Delegates to media3's MimeTypes.normalizeMimeType.
 */
package unnamed;

import androidx.media3.common.MimeTypes;

public final class MimeTypeUtils {
   /** E.g. audio/mp3 gives audio/mpeg. */
   public static String normalize(String mimeType) {
      return MimeTypes.normalizeMimeType(mimeType);
   }
}
