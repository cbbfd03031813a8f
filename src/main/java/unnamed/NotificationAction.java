/*
 * Every action has a null icon and null extras, allows no generated replies and shows no user
 * interface; only the title and the intent differ between instances.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A notification action with a title and an intent, and no icon, extras or replies. */
public final class NotificationAction {
   public final CharSequence title;
   public final PendingIntent pendingIntent;
   public final IconCompat icon = null;
   public final Bundle extras = null;
   public final boolean allowGeneratedReplies = false;
   public final boolean showsUserInterface = false;

   public NotificationAction(CharSequence title, PendingIntent pendingIntent) {
      this.title = title;
      this.pendingIntent = pendingIntent;
   }
}
