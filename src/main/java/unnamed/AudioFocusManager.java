/*
 * Tracks sound players by string id, asks for audio focus when one starts and gives it up once
 * none is playing, and reacts to focus changes by pausing, ducking or resuming. The players map,
 * the volume scales, the multiplier and the published state map are shared by every method, so
 * each one changes player volume, playback and published state together. Focus changes reach
 * onFocusChanged through the callback given to the focus controller. Ids paused by a transient
 * loss are kept in pausedByFocus until a gain restarts them or an explicit pause drops them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import dev.co508.soundboard.audio.PlaybackService;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class AudioFocusManager {
   public final Context context;
   /**
    * Maps id to ManagedPlayer; entries are added only by startPlayer, on an id's first start.
    */
   public final LinkedHashMap players;
   /**
    * Per-id volume scale; an id with no entry counts as scale 1 wherever a volume is computed.
    */
   public final LinkedHashMap volumeScales;
   /**
    * Holds the current id-to-PlayerState map; setPlayerState swaps in a new map instead of editing
    * the one already published.
    */
   public final MutableStateHolder playerStates;
   public final ReadOnlyStateView stateHolder;
   public final AudioFocusController focusController;
   /**
    * Applies to every player as scale times multiplier; 1 normally, 0.2 while ducked.
    */
   public float volumeMultiplier;
   /**
    * Ids paused by a transient focus loss, in insertion order, waiting for the next gain.
    */
   public final LinkedHashSet pausedByFocus;

   public AudioFocusManager(Context context) {
      this.context = context;
      this.players = new LinkedHashMap();
      this.volumeScales = new LinkedHashMap();
      this.playerStates = StateHolders.create(Collections.emptyMap());
      this.stateHolder = new ReadOnlyStateView(this.playerStates, null);
      Object service = context.getSystemService(Context.AUDIO_SERVICE);
      // Throws NullPointerException here if no audio service was returned, before the controller
      // is built.
      service.getClass();
      // The bound reference routes every focus change from the controller back to onFocusChanged
      // on this instance.
      this.focusController = new AudioFocusController(
         (AudioManager)service,
         new BoundMethodReference(1, this, AudioFocusManager.class, "onFocusChanged", "onFocusChanged(I)V", 0, 0, 2)
      );
      this.volumeMultiplier = 1.0F;
      this.pausedByFocus = new LinkedHashSet();
   }

   /**
    * Keeps focus while any id is PLAYING; an empty state map counts as none playing, so focus is
    * released.
    */
   public final void releaseFocusIfNonePlaying() {
      Map states = (Map)this.playerStates.getValue();
      boolean isEmpty = states.isEmpty();
      boolean anyPlaying = true;
      if (!isEmpty) {
         Iterator iterator = states.entrySet().iterator();

         // Skips entries that are not PLAYING; hitting a PLAYING one breaks with anyPlaying still
         // true, and running out of entries sets it false.
         while (true) {
            if (iterator.hasNext()) {
               if (((Map.Entry)iterator.next()).getValue() != PlayerState.PLAYING) {
                  continue;
               }
            } else {
               anyPlaying = false;
            }
            break;
         }

         if (anyPlaying) {
            return;
         }
      }

      AudioFocusController focusController = this.focusController;
      if (focusController.hasFocus) {
         ((AudioManager)focusController.audioManager).abandonAudioFocusRequest((AudioFocusRequest)focusController.focusRequest);
         // Clearing the flag makes the next startPlayer request focus again.
         focusController.hasFocus = false;
      }
   }

   /**
    * Starts a sound: requests focus, makes its player on first use (its volume scale, or 1, times
    * the multiplier), plays it, marks it PLAYING and starts the playback service.
    */
   public final void startPlayer(String id) {
      AudioFocusController focusController = this.focusController;
      // Focus is requested only when not already held; hasFocus is true only on
      // AUDIOFOCUS_REQUEST_GRANTED, and the sound starts either way.
      if (!focusController.hasFocus) {
         focusController.hasFocus = ((AudioManager)focusController.audioManager).requestAudioFocus((AudioFocusRequest)focusController.focusRequest)
            == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
      }

      ManagedPlayer player = (ManagedPlayer)this.players.get(id);
      if (player == null) {
         Float scale = (Float)this.volumeScales.get(id);
         player = new ManagedPlayer(this, id);
         // Example: scale 0.5 while ducked at 0.2 gives volume 0.1; with no scale entry it gives
         // 0.2.
         player.setVolume((scale != null ? scale : 1.0F) * this.volumeMultiplier);
         this.players.put(id, player);
      }

      player.setPlaying(true);
      this.setPlayerState(id, PlayerState.PLAYING);
      // The foreground service is started on every call, including restarts of an existing player.
      this.context.startForegroundService(new Intent(this.context, PlaybackService.class));
   }

   /**
    * A transient loss pauses the playing sounds until the next gain resumes them; a permanent loss
    * pauses them for good; a loss that may duck lowers every player until the next gain.
    */
   public final void onFocusChanged(int focusChange) {
      switch (focusChange) {
         case AudioManager.AUDIOFOCUS_GAIN:
            this.setVolumeMultiplier(1.0F);
            // The multiplier is restored first, then each paused id is restarted in the order it
            // was paused.
            for (Object id : CollectionsKt.toList(this.pausedByFocus)) {
               this.startPlayer((String)id);
            }
            this.pausedByFocus.clear();
            break;
         case AudioManager.AUDIOFOCUS_LOSS:
            // Clearing first means a later gain restarts nothing; pauseAllPlaying then lets focus
            // go once no sound is playing.
            this.pausedByFocus.clear();
            this.pauseAllPlaying();
            break;
         case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // The sounds are paused without giving up focus, so that the next gain comes here.
            for (Map.Entry entry : (Set<Map.Entry>)((Map)this.playerStates.getValue()).entrySet()) {
               // startPlayer stores the player before marking it PLAYING, so a PLAYING id set
               // there always has a player to look up.
               if (entry.getValue() == PlayerState.PLAYING) {
                  ((ManagedPlayer)this.players.get(entry.getKey())).setPlaying(false);
                  this.pausedByFocus.add(entry.getKey());
                  // The loop reads the old map; setPlayerState publishes a copy, so the map being
                  // iterated is not modified.
                  this.setPlayerState((String)entry.getKey(), PlayerState.PAUSED);
               }
            }
            break;
         case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            // Example: a sound with scale 1 plays at 0.2 until the next gain.
            this.setVolumeMultiplier(0.2F);
            break;
      }
   }

   /**
    * Recomputes volume for every existing player; players made later pick up the stored multiplier
    * in startPlayer.
    */
   public final void setVolumeMultiplier(float multiplier) {
      this.volumeMultiplier = multiplier;

      for (Map.Entry entry : (Set<Map.Entry>)this.players.entrySet()) {
         String key = (String)entry.getKey();
         Float scale = (Float)this.volumeScales.get(key);
         ((ManagedPlayer)entry.getValue()).setVolume((scale != null ? scale : 1.0F) * multiplier);
      }
   }

   public final void pausePlayer(String id) {
      // A null id throws NullPointerException here.
      id.getClass();
      ManagedPlayer player = (ManagedPlayer)this.players.get(id);
      // An id with no player is ignored, and focus is not rechecked.
      if (player == null) {
         return;
      } else {
         player.setPlaying(false);
         // Dropping the id keeps a later focus gain from restarting a sound paused on purpose.
         this.pausedByFocus.remove(id);
         // An UNAVAILABLE state is left as it is instead of becoming PAUSED.
         if (((Map)this.playerStates.getValue()).get(id) != PlayerState.UNAVAILABLE) {
            this.setPlayerState(id, PlayerState.PAUSED);
         }

         // Runs after the state update, so the scan no longer sees this id as PLAYING.
         this.releaseFocusIfNonePlaying();
      }
   }

   public final void pauseAllPlaying() {
      // Collects the PLAYING ids first; each pausePlayer call then rechecks focus, and only the
      // call for the last id finds nothing playing and releases it.
      LinkedHashMap playing = new LinkedHashMap();

      for (Map.Entry entry : (Set<Map.Entry>)((Map)this.playerStates.getValue()).entrySet()) {
         if (entry.getValue() == PlayerState.PLAYING) {
            playing.put(entry.getKey(), entry.getValue());
         }
      }

      Iterator iterator = CollectionsKt.toList(playing.keySet()).iterator();
      while (iterator.hasNext()) {
         this.pausePlayer((String)iterator.next());
      }
   }

   public final void setPlayerState(String id, PlayerState state) {
      MutableStateHolder states = this.playerStates;
      Map current = (Map)states.getValue();
      current.getClass();
      Map updated;
      // Example: from {a=PLAYING}, setPlayerState("b", PAUSED) gives {a=PLAYING, b=PAUSED}; an
      // existing id keeps its position and gets the new state.
      if (current.isEmpty()) {
         Map single = Collections.singletonMap(id, state);
         single.getClass();
         updated = single;
      } else {
         AbstractMap copy = new LinkedHashMap(current);
         copy.put(id, state);
         updated = copy;
      }

      // Publishes the new map as the current state.
      states.updateState(null, updated);
   }
}
