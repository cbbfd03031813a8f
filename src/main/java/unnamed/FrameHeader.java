/*
 * Decodes a 32-bit header word into reusable fields, through one media3 header object that is kept
 * for every call.
 */
package unnamed;

import androidx.media3.extractor.MpegAudioUtil;

/** An MPEG audio frame header, decoded by media3's MpegAudioUtil. */
public final class FrameHeader {
   private final MpegAudioUtil.Header decoded = new MpegAudioUtil.Header();
   public int frameSize;
   public int samplesPerFrame;
   public int sampleRate;
   public int channels;
   public String mimeType;

   public final boolean parse(int headerValue) {
      // On an invalid header parse returns false, and every field keeps the previous frame's
      // values.
      if (!decoded.setForHeaderData(headerValue)) {
         return false;
      }
      frameSize = decoded.frameSize;
      samplesPerFrame = decoded.samplesPerFrame;
      sampleRate = decoded.sampleRate;
      channels = decoded.channels;
      mimeType = decoded.mimeType;
      return true;
   }
}
