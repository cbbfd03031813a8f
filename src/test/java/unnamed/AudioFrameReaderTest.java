package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class AudioFrameReaderTest {
   /** Records what the reader writes: formats, and each sample as "time flags bytes". */
   static final class Recorder implements ExtractorSink, SampleOutput {
      final List<TrackFormat> formats = new ArrayList<>();
      final List<String> samples = new ArrayList<>();
      final ByteArrayOutputStream pending = new ByteArrayOutputStream();

      public SampleOutput track(int id, int type) { return this; }
      public void writeFormat(TrackFormat format) { formats.add(format); }
      public void writeSampleData(int length, ParsableBuffer data) {
         pending.write(data.data, data.position, length);
         data.setPosition(data.position + length);
      }
      public void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
         assertEquals(size, pending.size());
         samples.add(timeUs + " " + flags + " " + Arrays.toString(pending.toByteArray()));
         pending.reset();
      }
   }

   // MPEG-1 layer III, 32 kbit/s, 48 kHz, mono: 96 bytes, 1152 samples (24 ms).
   static byte[] frame(int fill) {
      byte[] f = new byte[96];
      Arrays.fill(f, (byte)fill);
      f[0] = -1; f[1] = (byte)0xFB; f[2] = 0x14; f[3] = (byte)0xC4;
      return f;
   }

   static byte[] join(byte[]... parts) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (byte[] p : parts) out.write(p, 0, p.length);
      return out.toByteArray();
   }

   static Recorder read(AudioFrameReader reader, byte[] stream, int... cuts) {
      Recorder r = new Recorder();
      reader.init(r, new TrackIdGenerator());
      reader.updateTimeUs(0, 1000);
      int from = 0;
      for (int to : cuts) { feed(reader, stream, from, to); from = to; }
      feed(reader, stream, from, stream.length);
      return r;
   }

   static void feed(AudioFrameReader reader, byte[] stream, int from, int to) {
      ParsableBuffer b = new ParsableBuffer(to - from);
      System.arraycopy(stream, from, b.data, 0, to - from);
      reader.consume(b);
   }

   static String sample(long timeUs, byte[] f) { return timeUs + " 1 " + Arrays.toString(f); }

   @Test
   public void writesFormatOnceAndOneSamplePerFrameHoweverSplit() {
      byte[] junk = {0, -1, 0x12, 7};
      byte[] stream = join(junk, frame(1), frame(2));
      List<String> expected = Arrays.asList(sample(1000, frame(1)), sample(25000, frame(2)));
      for (int cut = 0; cut <= stream.length; cut++) {
         Recorder r = read(new AudioFrameReader(7, "de", "audio/mp3"), stream, cut);
         assertEquals("cut " + cut, expected, r.samples);
         assertEquals(1, r.formats.size());
      }
      TrackFormat f = read(new AudioFrameReader(7, "de", "audio/mp3"), stream).formats.get(0);
      assertEquals("0 audio/mpeg audio/mpeg 1 48000 4096 de 7", f.id + " " + f.containerMimeType + " "
         + f.sampleMimeType + " " + f.channelCount + " " + f.sampleRate + " " + f.maxInputSize + " "
         + f.language + " " + f.trackId);
   }

   @Test
   public void frameBeforeTimeIsSetFailsStateCheck() {
      AudioFrameReader reader = new AudioFrameReader(0, null, null);
      reader.init(new Recorder(), new TrackIdGenerator());
      try {
         feed(reader, frame(1), 0, 96);
         fail();
      } catch (IllegalStateException expected) {
      }
   }

   @Test
   public void resetDropsPartialFrame() {
      AudioFrameReader reader = new AudioFrameReader(0, null, null);
      Recorder r = read(reader, Arrays.copyOf(frame(1), 50));
      r.pending.reset();
      reader.reset();
      reader.updateTimeUs(0, 0);
      feed(reader, frame(2), 0, 96);
      assertEquals(Arrays.asList(sample(0, frame(2))), r.samples);
   }

   @Test
   public void badHeaderGoesBackToSyncSearch() {
      // FF FF 00 00 has the sync but no bit rate; one more junk byte puts the frame off the 4-byte step.
      byte[] stream = join(new byte[] {-1, -1, 0, 0, 5}, frame(3));
      Recorder r = read(new AudioFrameReader(0, null, null), stream);
      assertEquals(Arrays.asList(sample(1000, frame(3))), r.samples);
   }
}
