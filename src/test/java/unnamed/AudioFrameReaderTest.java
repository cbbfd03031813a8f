/*
 * Feeds MPEG audio frames to AudioFrameReader and records what it writes. The recorder gathers
 * bytes as they arrive and closes one sample per metadata call, checking that the declared size
 * matches. A frame split across calls therefore still records as one sample. The tests cover every
 * cut point, the time check, reset in mid-frame, and the search after a bad header.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AudioFrameReaderTest {
   /** Records formats, and each sample as "time flags [bytes]". */
   static final class Recorder implements SampleOutput {
      final List<TrackFormat> formats = new ArrayList<>();
      final List<String> samples = new ArrayList<>();
      final ByteArrayOutputStream pending = new ByteArrayOutputStream();

      public void writeFormat(TrackFormat format) { formats.add(format); }
      public void writeSampleData(int length, ParsableBuffer data) {
         // Copies from the buffer's current position and moves the position past the copied bytes,
         // as a reader expects.
         pending.write(data.data, data.position, length);
         data.position += length;
      }
      public void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
         assertEquals(size, pending.size());
         samples.add(timeUs + " " + flags + " " + Arrays.toString(pending.toByteArray()));
         pending.reset();
      }
   }

   final Recorder out = new Recorder();
   final AudioFrameReader reader = new AudioFrameReader(7, "de", "audio/mp3");

   {
      // Every track, whatever its id and type, writes to the same recorder.
      reader.init((id, type) -> out, new TrackIdGenerator());
   }

   // MPEG-1 layer III, 32 kbit/s, 48 kHz, mono: 96 bytes, 1152 samples (24 ms).
   static byte[] frame(int fill) {
      byte[] f = new byte[96];
      Arrays.fill(f, (byte)fill);
      f[0] = -1; f[1] = -5; f[2] = 0x14; f[3] = -60;
      return f;
   }

   void feed(byte[] stream, int from, int to) {
      ParsableBuffer b = new ParsableBuffer(to - from);
      // The buffer holds only this slice, starting at index 0.
      System.arraycopy(stream, from, b.data, 0, to - from);
      reader.consume(b);
   }

   static String sample(long timeUs, byte[] f) { return timeUs + " 1 " + Arrays.toString(f); }

   @Test
   public void writesFormatOnceAndOneSamplePerFrameHoweverSplit() {
      // 196 bytes: four leading bytes, a frame at offset 4 and a frame at offset 100.
      byte[] stream = new byte[196];
      stream[1] = -1; // junk, not a sync
      System.arraycopy(frame(1), 0, stream, 4, 96);
      System.arraycopy(frame(2), 0, stream, 100, 96);
      // Each cut from 0 to 196 splits the stream into two calls, and all 197 passes must give the
      // same two samples.
      for (int cut = 0; cut <= stream.length; cut++) {
         out.samples.clear();
         // Resets the time on each pass, so the first frame is again stamped 1000.
         reader.updateTimeUs(0, 1000);
         feed(stream, 0, cut);
         feed(stream, cut, stream.length);
         // The second frame is at 1000 + 24000 = 25000, since 1152 samples at 48 kHz take 24 ms.
         assertEquals("cut " + cut, Arrays.asList(sample(1000, frame(1)), sample(25000, frame(2))), out.samples);
      }
      // Only one format over all 197 passes: a new time doesn't make the reader write the format
      // again.
      assertEquals(1, out.formats.size());
      TrackFormat f = out.formats.get(0);
      // Id "0" is the generator's first id; language "de" and trackId 7 come from the constructor;
      // maxInputSize is 4096.
      assertEquals("0 audio/mpeg audio/mpeg 1 48000 4096 de 7", f.id + " " + f.containerMimeType + " "
         + f.sampleMimeType + " " + f.channelCount + " " + f.sampleRate + " " + f.maxInputSize + " "
         + f.language + " " + f.trackId);
   }

   @Test
   public void frameBeforeTimeIsSetFailsStateCheck() {
      // No time has been set yet, so the first complete frame fails the state check.
      assertThrows(IllegalStateException.class, () -> feed(frame(1), 0, 96));
   }

   @Test
   public void resetDropsPartialFrame() {
      reader.updateTimeUs(0, 0);
      feed(frame(1), 0, 50);
      // The unfinished sample left 50 bytes pending in the recorder; clearing them keeps its size
      // check valid.
      out.pending.reset();
      reader.reset();
      reader.updateTimeUs(0, 0);
      feed(frame(2), 0, 96);
      // Only frame 2 is written, so the reset dropped the first 50 bytes of frame 1.
      assertEquals(Arrays.asList(sample(0, frame(2))), out.samples);
   }

   @Test
   public void badHeaderGoesBackToSyncSearch() {
      // FF FF 00 00 has the sync but no bit rate; one junk byte more puts the frame off the 4-byte step.
      byte[] stream = new byte[101];
      stream[0] = stream[1] = -1;
      System.arraycopy(frame(3), 0, stream, 5, 96);
      reader.updateTimeUs(0, 0);
      feed(stream, 0, 101);
      // The frame at offset 5 is still found after the bad header.
      assertEquals(Arrays.asList(sample(0, frame(3))), out.samples);
   }
}
