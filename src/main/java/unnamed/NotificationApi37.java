/*
 * Both methods have empty bodies, so calling them leaves an action builder exactly as it was, on
 * any SDK level.
 */
package unnamed;

import android.app.Notification;

/**
 * SDK 37's action calls, which android-all 35 lacks. The app's actions are not user contextual and
 * have no delete action, as a new action builder already is, so nothing is set.
 */
public final class NotificationApi37 {
   public static void setUserContextual(Notification.Action.Builder builder) {
   }

   public static void setDeleteAction(Notification.Action.Builder builder) {
   }
}
