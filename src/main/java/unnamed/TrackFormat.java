/*
 * An immutable track description, copied field by field from a FormatBuilder. Reassigning a
 * builder field later doesn't reach this object. The frame test expects, for example, id "0",
 * audio/mpeg, 1 channel and 48000 Hz.
 */
package unnamed;

public final class TrackFormat {
   public final String id;
   public final String containerMimeType;
   public final String sampleMimeType;
   public final int maxInputSize;
   public final int channelCount;
   public final int sampleRate;
   public final String language;
   public final int trackId;

   public TrackFormat(FormatBuilder builder) {
      id = builder.id;
      containerMimeType = builder.containerMimeType;
      sampleMimeType = builder.sampleMimeType;
      maxInputSize = builder.maxInputSize;
      channelCount = builder.channelCount;
      sampleRate = builder.sampleRate;
      language = builder.language;
      trackId = builder.trackId;
   }
}
