/*
 * Holds a timestamp reader for an AudioTrack, the track's sample rate, a clock, and a state number
 * whose value selects intervalUs; setting state 0 also resets frame and timestamp tracking.
 */
package unnamed;

import android.media.AudioTrack;
import androidx.media3.common.C;

public final class AudioTrackTimestamper {
   public final TimestampReader timestampReader;
   public final int sampleRate;
   public final TimeSource clock;
   public int state;
   public long intervalUs;
   public long lastTimestamp;
   public long lastTimeUs;
   public long resetFrame;
   public long lastFrame;

   public AudioTrackTimestamper(AudioTrack track, TimeSource clock) {
      this.timestampReader = new TimestampReader(track);
      this.sampleRate = track.getSampleRate();
      this.clock = clock;
      this.setState(0);
   }

   /**
    * Maps state 0 or 1 to 10000, 2 or 3 to 10000000 and 4 to 500000; any other value fails after
    * it has already been stored.
    */
   public final void setState(int state) {
      this.state = state;
      if (state != 0) {
         if (state != 1) {
            if (state != 2 && state != 3) {
               if (state == 4) {
                  this.intervalUs = 500000L;
                  return;
               }

               Checks.fail();
               return;
            }

            this.intervalUs = 10000000L;
         } else {
            this.intervalUs = 10000L;
         }
      } else {
         // State 0 also resets tracking: lastFrame of -1 means no frame has been seen.
         this.resetFrame = 0L;
         this.lastFrame = -1L;
         this.lastTimestamp = C.TIME_UNSET;
         // Taken from System.nanoTime in microseconds, not from the clock field.
         this.lastTimeUs = System.nanoTime() / 1000L;
         this.intervalUs = 10000L;
      }
   }
}
