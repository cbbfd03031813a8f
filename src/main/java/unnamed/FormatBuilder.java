/*
 * Mutable format fields; strings start null and ints start zero until set.
 */
package unnamed;

public final class FormatBuilder {
   public String id;
   public String containerMimeType;
   public String sampleMimeType;
   public int maxInputSize;
   public int channelCount;
   public int sampleRate;
   public String language;
   public int trackId;
}
