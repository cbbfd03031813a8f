/*
 * Splits an audio byte stream into frames through a three-state machine: it scans for a frame
 * sync, collects a four-byte header, then copies the frame body to the output. Bytes can arrive
 * split at any point, because position and partial progress are kept across consume calls. The
 * first valid header produces the track format and the per-frame duration. Each finished frame
 * gets sample metadata at the current timestamp, which then advances by one frame duration. init
 * must run before consume, and updateTimeUs must set a time before the first frame completes.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.extractor.MpegAudioUtil;

public final class AudioFrameReader implements ElementaryStreamReader {
   public final String language;
   public final int trackId;
   public final String containerMimeType;
   public String formatId;
   public SampleOutput output;
   public long frameDurationUs;
   /**
    * 0 searches for sync, 1 reads the header, 2 copies the frame; any other value fails.
    */
   public int state;
   /**
    * Bytes of the current header or frame done so far; it starts at 2 after a sync and stays at 4
    * into state 2.
    */
   public int bytesRead;
   /**
    * Whether the last byte scanned was 0xFF, so a sync split across two consume calls is still
    * found.
    */
   public boolean previousSyncByte;
   public final ParsableBuffer headerBuffer;
   public final FrameHeader header;
   public int frameSize;
   public boolean formatWritten;
   public long timeUs;

   public AudioFrameReader(int trackId, String language, String containerMimeType) {
      this.state = 0;
      this.headerBuffer = new ParsableBuffer(4);
      // Byte 0 of every header is the 0xFF sync byte, set once here; the scan copies only byte 1.
      this.headerBuffer.data[0] = -1;
      this.header = new FrameHeader();
      this.timeUs = C.TIME_UNSET;
      this.language = language;
      this.trackId = trackId;
      this.containerMimeType = containerMimeType;
   }

   @Override
   public final void init(ExtractorSink sink, TrackIdGenerator idGenerator) {
      // A new id is generated before formatId and trackId are read from the generator.
      idGenerator.generateNewId();
      idGenerator.checkInitialized();
      this.formatId = idGenerator.formatId;
      idGenerator.checkInitialized();
      this.output = sink.track(idGenerator.trackId, C.TRACK_TYPE_AUDIO);
   }

   @Override
   public final void reset() {
      // formatWritten and the format are kept, so a reset does not emit the format again.
      this.state = 0;
      this.bytesRead = 0;
      this.previousSyncByte = false;
      this.timeUs = C.TIME_UNSET;
   }

   @Override
   public final void consume(ParsableBuffer data) {
      // Throws NullPointerException if init has not supplied an output.
      this.output.getClass();

      outer:
      while (data.bytesLeft() > 0) {
         int state = this.state;
         ParsableBuffer headerBuffer = this.headerBuffer;
         boolean timeSet = true;
         int total;
         int count;
         if (state != 0) {
            if (state != 1) {
               if (state == 2) {
                  // frameSize includes the 4 header bytes already written; example: frameSize 417
                  // with 500 bytes available copies 413 and completes the frame.
                  count = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
                  this.output.writeSampleData(count, data);
                  total = this.bytesRead + count;
                  this.bytesRead = total;
                  if (total < this.frameSize) {
                     continue;
                  }

                  if (this.timeUs == C.TIME_UNSET) {
                     timeSet = false;
                  }

                  // Fails if no timestamp has been set through updateTimeUs.
                  StateChecks.checkState(timeSet);
                  this.output.writeSampleMetadata(this.timeUs, C.BUFFER_FLAG_KEY_FRAME, this.frameSize, 0, null);
                  // Each frame advances the time, so consecutive frames get evenly spaced
                  // timestamps.
                  this.timeUs += this.frameDurationUs;
                  this.bytesRead = 0;
                  this.state = 0;
               } else {
                  Checks.fail();
                  return;
               }
            } else {
               // Reads only what is still missing of the 4-byte header; a partial header waits for
               // the next buffer.
               count = Math.min(data.bytesLeft(), 4 - this.bytesRead);
               data.readBytes(headerBuffer.data, this.bytesRead, count);
               total = this.bytesRead + count;
               this.bytesRead = total;
               if (total < 4) {
                  continue;
               }

               headerBuffer.setPosition(0);
               int headerValue = headerBuffer.readInt();
               FrameHeader header = this.header;
               // On a parse failure the search restarts after the header bytes already read.
               if (header.parse(headerValue)) {
                  this.frameSize = header.frameSize;
                  // The format and duration come only from the first valid header; later headers
                  // update only frameSize.
                  if (!this.formatWritten) {
                     // Example: 1152 samples per frame at 44100 Hz gives 1152000000 / 44100 =
                     // 26122 µs, truncated by integer division.
                     this.frameDurationUs = (header.samplesPerFrame * C.MICROS_PER_SECOND) / (long)header.sampleRate;
                     FormatBuilder builder = new FormatBuilder();
                     builder.id = this.formatId;
                     builder.containerMimeType = MimeTypeUtils.normalize(this.containerMimeType);
                     builder.sampleMimeType = MimeTypeUtils.normalize(header.mimeType);
                     builder.maxInputSize = MpegAudioUtil.MAX_FRAME_SIZE_BYTES;
                     builder.channelCount = header.channels;
                     builder.sampleRate = header.sampleRate;
                     builder.language = this.language;
                     builder.trackId = this.trackId;
                     this.output.writeFormat(new TrackFormat(builder));
                     this.formatWritten = true;
                  }

                  // Rewinds so that the complete header is written as the start of the sample.
                  headerBuffer.setPosition(0);
                  this.output.writeSampleData(4, headerBuffer);
                  this.state = 2;
               } else {
                  this.bytesRead = 0;
                  this.state = 0;
               }
            }
         } else {
            byte[] bytes = data.data;
            int position = data.position;
            int limit = data.limit;

            // Look for the 11-bit frame sync spread over two bytes.
            for (; position < limit; position++) {
               byte value = bytes[position];
               boolean isSyncByte = (value & 255) == 255;
               // A sync needs a 0xFF byte followed by a byte whose top three bits are all set.
               boolean foundSync = this.previousSyncByte && (value & 224) == 224;
               this.previousSyncByte = isSyncByte;
               if (foundSync) {
                  // Input resumes just past the second sync byte.
                  data.setPosition(position + 1);
                  this.previousSyncByte = false;
                  headerBuffer.data[1] = bytes[position];
                  this.bytesRead = 2;
                  this.state = 1;
                  continue outer;
               }
            }

            // No sync was found, so the whole buffer is consumed; previousSyncByte carries its
            // last byte forward.
            data.setPosition(limit);
         }
      }
   }

   @Override
   public final void updateTimeUs(int flags, long timeUs) {
      // flags is ignored; the time applies to the next completed frame and is advanced from there.
      this.timeUs = timeUs;
   }
}
