/*
 * Each instance builds its own ExoPlayer, loads the sound named by id from the app's raw
 * resources, and reports load failures back to the shared manager; volume and play state are set
 * per sound.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * One sound's player: media3's ExoPlayer over the sound's raw resource, looping. A player that fails
 * to load marks its sound UNAVAILABLE.
 */
public final class ManagedPlayer implements Player.Listener {
   public final AudioFocusManager manager;
   public final String id;
   public final ExoPlayer player;

   public ManagedPlayer(AudioFocusManager manager, String id) {
      this.manager = manager;
      this.id = id;
      Context context = manager.context;
      this.player = new ExoPlayer.Builder(context).build();
      this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
      // The listener is added before prepare so that an error during loading still reaches
      // onPlayerError.
      this.player.addListener(this);
      this.player.setMediaItem(MediaItem.fromUri("android.resource://" + context.getPackageName() + "/raw/" + id));
      this.player.prepare();
   }

   public final void setVolume(float volume) {
      this.player.setVolume(volume);
   }

   public final void setPlaying(boolean playing) {
      this.player.setPlayWhenReady(playing);
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      // The state is set before releaseFocusIfNonePlaying runs, so that call already sees this
      // sound as UNAVAILABLE.
      this.manager.setPlayerState(this.id, PlayerState.UNAVAILABLE);
      this.manager.releaseFocusIfNonePlaying();
   }
}
