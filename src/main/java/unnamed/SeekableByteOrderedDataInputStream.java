/*
 * Wraps a stream that supports mark, marking its start with an unlimited read limit so that seek
 * can rewind with reset and then skip forward to any offset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
   public SeekableByteOrderedDataInputStream(InputStream stream) {
      super(stream);
      if (stream.markSupported()) {
         // Integer.MAX_VALUE keeps the mark valid however far the stream is read, so reset always
         // returns to the start.
         super.stream.mark(Integer.MAX_VALUE);
      } else {
         ErrorHelpers.raise("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
         throw null;
      }
   }

   public SeekableByteOrderedDataInputStream(byte[] bytes) {
      super(bytes);
      super.stream.mark(Integer.MAX_VALUE);
   }

   public final void seek(long target) throws IOException {
      int position = super.position;
      // Moving backwards rewinds to the start; otherwise skip only the remaining distance.
      if ((long)position > target) {
         super.position = 0;
         super.stream.reset();
      } else {
         // Example: at position 10, target 25 skips 15; at position 30, target 5 rewinds and skips
         // 5.
         target -= (long)position;
      }

      // The remaining distance is cast to int before skipping.
      this.skipFully((int)target);
   }
}
