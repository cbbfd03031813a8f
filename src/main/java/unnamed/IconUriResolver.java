/*
 * Builds the Icon directly from the uri; no bitmap is decoded here.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class IconUriResolver {
   /** An adaptive bitmap icon read from the content or file uri. */
   public static Icon fromUri(Uri uri) {
      return Icon.createWithAdaptiveBitmapContentUri(uri);
   }
}
