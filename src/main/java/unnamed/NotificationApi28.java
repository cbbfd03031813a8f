/*
 * SDK 28 notification calls; getResPackage casts its argument to Icon, and setSemanticAction gives
 * every action built through it no semantic action.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class NotificationApi28 {
   public static String getResPackage(Object icon) {
      return ((Icon)icon).getResPackage();
   }

   public static void setSemanticAction(Notification.Action.Builder builder) {
      builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
   }
}
