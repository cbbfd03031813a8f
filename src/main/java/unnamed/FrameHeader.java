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
      MpegAudioUtil.Header h = decoded;
      if (!h.setForHeaderData(headerValue)) {
         return false;
      }
      frameSize = h.frameSize;
      samplesPerFrame = h.samplesPerFrame;
      sampleRate = h.sampleRate;
      channels = h.channels;
      mimeType = h.mimeType;
      return true;
   }
}
