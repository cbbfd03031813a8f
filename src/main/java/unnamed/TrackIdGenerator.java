/*
 * Starts at -1, so the first generateNewId gives 0 and "0". checkInitialized passes only after at
 * least one call.
 */
package unnamed;

/** Hands out track ids in turn from 0; formatId names the current one. */
public final class TrackIdGenerator {
   public int trackId = -1;
   public String formatId;

   public final void generateNewId() {
      trackId++;
      formatId = Integer.toString(trackId);
   }

   public final void checkInitialized() {
      StateChecks.checkState(formatId != null);
   }
}
