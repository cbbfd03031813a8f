/*
 * Keeps the AudioTrack it was built with; the field can't be reassigned.
 */
package unnamed;

import android.media.AudioTrack;

/** Reads the timestamps of one AudioTrack. */
public final class TimestampReader {
   public final AudioTrack track;

   public TimestampReader(AudioTrack track) {
      this.track = track;
   }
}
