/*
 * Builds one focus request at construction and keeps it with the audio manager; hasFocus is a
 * plain field that nothing here sets, so it stays false.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import kotlin.jvm.functions.Function1;

/**
 * The app's audio focus: a request for media playback that hands each focus change to the listener.
 * The app lowers its own volume when it may duck.
 */
public final class AudioFocusController {
   public final AudioManager audioManager;
   public final AudioFocusRequest focusRequest;
   public boolean hasFocus;

   public AudioFocusController(AudioManager audioManager, Function1 onFocusChange) {
      this.audioManager = audioManager;
      this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
         .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
         .setWillPauseWhenDucked(true)
         .setOnAudioFocusChangeListener(onFocusChange::invoke)
         .build();
   }
}
