/*
 * Exercises the manager of sound players and audio focus through its public fields and the real
 * screen. One test taps the first entry twice and checks the label, the state, focus and the
 * player. Another shows focus stays held while any sound plays and is released by pauseAllPlaying.
 * A third starts an id with no resource and sees it become unavailable for good. The last drives
 * the registered focus listener through ducking, transient loss, gain and permanent loss.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;

import androidx.compose.ui.semantics.SemanticsNode;

import dev.co508.soundboard.SoundboardApp;
import dev.co508.soundboard.StartApp;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AudioFocusManagerTest {
    /**
     * The store of the application Robolectric builds for this test, read before any test method
     * runs.
     */
    private final AudioFocusManager players = (AudioFocusManager) ((SoundboardApp) RuntimeEnvironment.getApplication()).playerStore.getValue();

    /** Lets the players run: idles the main looper while real time passes, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of the at most 400 rounds advances the looper clock 10 ms and sleeps 5 ms of real
        // time. A player's own thread therefore gets at least 2 s to act.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // The final assert turns a timeout into a failure rather than a silent pass.
        assertTrue(condition.getAsBoolean());
    }

    private Object state(String id) {
        return ((Map) players.stateHolder.stateFlow.getValue()).get(id);
    }

    private ManagedPlayer player(String id) {
        return (ManagedPlayer) players.players.get(id);
    }

    @Test
    public void tappingASoundPlaysItAndTappingAgainPausesIt() throws Exception {
        Activity activity = StartApp.launch();
        StartApp.click(StartApp.entries(activity).get(0));
        assertEquals("Low tone | playing", StartApp.text(StartApp.entries(activity).get(0)));
        assertEquals(PlayerState.PLAYING, state("tone_low"));
        assertTrue(players.focusController.hasFocus);
        // The state map turns to playing at once, but the player itself may lag, so it is polled.
        waitFor(() -> player("tone_low").player.isPlaying());

        StartApp.click(StartApp.entries(activity).get(0));
        assertEquals("Low tone | paused", StartApp.text(StartApp.entries(activity).get(0)));
        // playWhenReady false means the player has been told not to play.
        assertFalse(player("tone_low").player.getPlayWhenReady());
        assertFalse(players.focusController.hasFocus);
    }

    @Test
    public void twoSoundsPlayTogetherUntilPauseAll() {
        players.startPlayer("tone_low");
        players.startPlayer("tone_high");
        // tone_low still plays, so focus must stay held after this pause.
        players.pausePlayer("tone_high");
        assertTrue(players.focusController.hasFocus);
        players.startPlayer("tone_high");
        assertEquals(PlayerState.PLAYING, state("tone_low"));
        assertEquals(PlayerState.PLAYING, state("tone_high"));

        // pauseAllPlaying leaves no sound playing, and focus is released with the last one.
        players.pauseAllPlaying();
        assertEquals(PlayerState.PAUSED, state("tone_low"));
        assertEquals(PlayerState.PAUSED, state("tone_high"));
        assertFalse(players.focusController.hasFocus);
    }

    @Test
    public void aSoundThatCannotPlayIsUnavailableAndStaysSo() throws Exception {
        // The library has no sound with this id.
        players.startPlayer("missing");
        // The switch to unavailable happens later, so the test waits for it.
        waitFor(() -> state("missing") == PlayerState.UNAVAILABLE);
        assertFalse(players.focusController.hasFocus);
        // A pause doesn't turn an unavailable sound back into paused.
        players.pausePlayer("missing");
        assertEquals(PlayerState.UNAVAILABLE, state("missing"));
    }

    @Test
    public void focusChangesPauseDuckAndResume() {
        // tone_high gets its own scale of 0.5; tone_low has none and plays at 1.
        players.volumeScales.put("tone_high", 0.5F);
        players.startPlayer("tone_low");
        players.startPlayer("tone_high");
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) players.focusController.audioManager)
            .getLastAudioFocusRequest().listener;

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking gives tone_low 0.2 and tone_high 0.5 × 0.2 = 0.1, so the duck factor multiplies
        // each sound's own scale.
        assertEquals(0.2F, player("tone_low").player.getVolume(), 1e-6);
        assertEquals(0.1F, player("tone_high").player.getVolume(), 1e-6);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1F, player("tone_low").player.getVolume(), 1e-6);

        players.pausePlayer("tone_high");
        // Transient loss pauses the playing sounds but keeps focus, so a later gain can resume
        // them.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(PlayerState.PAUSED, state("tone_low"));
        assertTrue(players.focusController.hasFocus);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Only tone_low resumes, because it was playing at the loss; tone_high was paused before
        // it.
        assertEquals(PlayerState.PLAYING, state("tone_low"));
        assertEquals(PlayerState.PAUSED, state("tone_high"));
        assertTrue(player("tone_low").player.getPlayWhenReady());

        // Permanent loss pauses the sounds and releases focus.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(PlayerState.PAUSED, state("tone_low"));
        assertFalse(players.focusController.hasFocus);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // After a permanent loss, a gain resumes nothing.
        assertEquals(PlayerState.PAUSED, state("tone_low"));
    }
}
