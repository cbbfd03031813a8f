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

   public TrackFormat(FormatBuilder b) {
      id = b.id;
      containerMimeType = b.containerMimeType;
      sampleMimeType = b.sampleMimeType;
      maxInputSize = b.maxInputSize;
      channelCount = b.channelCount;
      sampleRate = b.sampleRate;
      language = b.language;
      trackId = b.trackId;
   }
}
