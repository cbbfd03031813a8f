/*
 * Checks that AudioTrackTimestamper.setState stores each of the states 0 to 4 with its own polling
 * interval, clears its tracking fields on entering state 0 and rejects any other state. Every test
 * method gets a fresh timestamper built over a real streaming AudioTrack (stereo, 16-bit, 44.1
 * kHz), with null as the second constructor argument.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import androidx.media3.common.C;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackTimestamperTest {
   private final AudioTrackTimestamper t = new AudioTrackTimestamper(new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
         AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM), null);

   @Test
   public void eachStateSetsItsInterval() {
      // Indexed by state. The loop visits states out of order, so each check shows the interval
      // depends only on the state just set, not on the one before.
      long[] expected = {10000L, 10000L, 10000000L, 10000000L, 500000L};
      for (int state : new int[] {2, 1, 3, 0, 4}) {
         t.setState(state);
         assertEquals(state, t.state);
         assertEquals(expected[state], t.intervalUs);
      }
   }

   @Test
   public void stateZeroResetsTracking() {
      t.setState(4);
      t.resetFrame = 7;
      t.lastFrame = 9;
      t.lastTimestamp = 5;
      // lastTimeUs starts at zero, so the check below proves setState(0) rewrote it with the
      // current time in microseconds, within a one-second tolerance.
      t.lastTimeUs = 0;
      t.setState(0);
      assertEquals(0, t.resetFrame);
      assertEquals(-1, t.lastFrame);
      assertEquals(C.TIME_UNSET, t.lastTimestamp);
      assertEquals(System.nanoTime() / 1000, t.lastTimeUs, 1000000);
   }

   @Test
   public void unknownStateFails() {
      assertThrows(IllegalStateException.class, () -> t.setState(5));
   }
}
