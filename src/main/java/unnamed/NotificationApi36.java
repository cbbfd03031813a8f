/*
 * The method body is empty, so calling it on any SDK leaves the builder unchanged.
 */
package unnamed;

import android.app.Notification;

/**
 * SDK 36's builder call, which android-all 35 lacks. The app sets no background image, which a new
 * builder already has, so nothing is set.
 */
public final class NotificationApi36 {
   public static void setBackgroundImageUri(Notification.Builder builder) {
   }
}
