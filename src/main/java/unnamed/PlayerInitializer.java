/*
 * Each invoke casts the service's application to the app's Application subclass and reads its
 * player store again; id is stored but invoke never uses it.
 */
package unnamed;

import android.app.Service;

import dev.co508.soundboard.SoundboardApp;

import kotlin.jvm.functions.Function0;

/** Gives a service the application's player store, the AudioFocusManager that the screen uses too. */
public final class PlayerInitializer implements Function0 {
   public final int id;
   public final Service service;

   public PlayerInitializer(int id, Service service) {
      this.id = id;
      this.service = service;
   }

   @Override
   public final Object invoke() {
      return ((SoundboardApp)this.service.getApplication()).playerStore.getValue();
   }
}
