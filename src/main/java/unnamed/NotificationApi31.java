/*
 * Every action built through it requires no authentication.
 */
package unnamed;

import android.app.Notification;

public final class NotificationApi31 {
   public static void setAuthenticationRequired(Notification.Action.Builder builder) {
      builder.setAuthenticationRequired(false);
   }
}
