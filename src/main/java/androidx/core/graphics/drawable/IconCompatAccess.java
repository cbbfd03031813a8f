/*
 * Sits in androidx's own package so code in other packages can read IconCompat's package-private
 * tint mode, its default tint mode and its first stored object through static calls.
 */
package androidx.core.graphics.drawable;

import android.graphics.PorterDuff;

/** Reads IconCompat's package-private members for the notification code outside this package. */
public final class IconCompatAccess {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = IconCompat.DEFAULT_TINT_MODE;

    public static Object obj1(IconCompat icon) {
        return icon.mObj1;
    }

    public static PorterDuff.Mode tintMode(IconCompat icon) {
        return icon.mTintMode;
    }
}
