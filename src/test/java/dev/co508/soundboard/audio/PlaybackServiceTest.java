/*
 * Checks the playback service's foreground notification against the player states. Starting a
 * sound makes the app start the service, and startService takes that pending start and runs it as
 * the system would. The first test checks the channel, the ongoing flag, the count text, the Stop
 * all action and the activity a tap opens. It then checks that the count drops after a pause while
 * the service keeps running. The second test sends the Stop all intent and expects every sound
 * paused, the count at zero and the service stopped.
 */
package dev.co508.soundboard.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import dev.co508.soundboard.MainActivity;
import dev.co508.soundboard.SoundboardApp;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AudioFocusManager;
import unnamed.PlayerState;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The application's own store, so the test drives the same manager that the service reads.
     */
    private final AudioFocusManager players = (AudioFocusManager) ((SoundboardApp) app).playerStore.getValue();

    /** Starts the service as the system would for the intent that starting a sound sent. */
    private PlaybackService startService() {
        // Fails with a null pointer if nothing has asked to start a service since the last call.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlaybackService.class.getName(), started.getComponent().getClassName());
        // Delivers the start intent with flags 0 and start id 1, then lets work posted to the main
        // looper run.
        PlaybackService service = Robolectric.buildService(PlaybackService.class, started).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        return service;
    }

    private static String text(PlaybackService service) {
        return shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void notificationCountsPlayingSoundsAndOpensTheScreen() {
        players.startPlayer("tone_low");
        players.startPlayer("tone_high");
        PlaybackService service = startService();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("playback", notification.getChannelId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The text follows the count: 2 gives "sounds are", 1 gives "sound is" and 0 gives "sounds
        // are".
        assertEquals("2 sounds are playing", text(service));
        assertEquals("Stop all", notification.actions[0].title.toString());
        assertEquals(MainActivity.class.getName(),
            shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        players.pausePlayer("tone_high");
        // The pause reaches the notification through posted work, so the looper must run before
        // the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("1 sound is playing", text(service));
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopAllPausesEverySoundAndStopsTheService() {
        players.startPlayer("tone_low");
        players.startPlayer("tone_mid");
        PlaybackService service = startService();
        Intent stopAll = shadowOf(shadowOf(service).getLastForegroundNotification().actions[0].actionIntent).getSavedIntent();
        // Start id 2 follows the 1 used by startService.
        service.onStartCommand(stopAll, 0, 2);
        for (Object state : ((Map) players.stateHolder.stateFlow.getValue()).values()) {
            assertEquals(PlayerState.PAUSED, state);
        }
        assertEquals("0 sounds are playing", text(service));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
