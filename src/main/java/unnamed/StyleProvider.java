/*
 * A function that answers whether the Resources passed in are in night mode, and returns a
 * Boolean.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * A style detector over the resources. The app only builds case 26: is the configuration in night
 * mode.
 */
public final class StyleProvider implements Function1 {
   public final int id;

   public StyleProvider(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object resources) {
      // The mask keeps only the night bits, so the other uiMode bits cannot change the answer. For
      // example, UI_MODE_NIGHT_NO gives false.
      int night = ((Resources)resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      return night == Configuration.UI_MODE_NIGHT_YES;
   }
}
