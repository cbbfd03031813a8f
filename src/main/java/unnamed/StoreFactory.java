/*
 * A no-argument function that builds one store for the application. Only store 1 is checked, and
 * it yields an AudioFocusManager over the app. Every other number yields the library map, with
 * keys and titles read from the app's string resources.
 */
package unnamed;

import android.app.Application;

import dev.co508.soundboard.R;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Makes one of the application's stores: 0 the sound library, 1 the player store.
 */
public final class StoreFactory implements Function0 {
   public final Application app;
   public final int store;

   public StoreFactory(Application app, int store) {
      this.app = app;
      this.store = store;
   }

   @Override
   public final Object invoke() {
      // Any value other than 1, not only 0, falls through to the library.
      if (this.store == 1) {
         return new AudioFocusManager(this.app);
      }

      // The library maps each shipped sound's raw resource name to its title, in display order.
      LinkedHashMap sounds = new LinkedHashMap();
      sounds.put("tone_low", this.app.getString(R.string.tone_low));
      sounds.put("tone_mid", this.app.getString(R.string.tone_mid));
      sounds.put("tone_high", this.app.getString(R.string.tone_high));
      return sounds;
   }
}
