/*
 * SDK 29 builder calls with fixed values: actions are not contextual, there is no bubble, and
 * system-generated contextual actions are allowed. Both foreground starts end in the same
 * three-argument call.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public final class NotificationApi29 {
   /** Posts the notification under id 1 and makes the service a foreground service of that type. */
   public static void startForegroundType29(Service service, Notification notification, int type) {
      // Reusing id 1 replaces any notification already shown under that id.
      service.startForeground(1, notification, type);
   }

   public static void startForegroundType34(Service service, Notification notification, int type) {
      startForegroundType29(service, notification, type);
   }

   public static void setContextual(Notification.Action.Builder builder) {
      builder.setContextual(false);
   }

   public static void setBubbleMetadata(Notification.Builder builder) {
      builder.setBubbleMetadata(null);
   }

   public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder) {
      builder.setAllowSystemGeneratedContextualActions(true);
   }
}
