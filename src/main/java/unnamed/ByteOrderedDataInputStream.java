/*
 * Wraps a stream, or a byte array through ByteArrayInputStream, and adds every byte it skips to
 * position.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ByteOrderedDataInputStream {
   public final InputStream stream;
   public int position;

   public ByteOrderedDataInputStream(InputStream stream) {
      this.stream = stream;
   }

   public ByteOrderedDataInputStream(byte[] bytes) {
      this(new ByteArrayInputStream(bytes));
   }

   /** Skips count bytes, or fails with EOFException at the stream's end. */
   public final void skipFully(int count) throws IOException {
      while (count > 0) {
         long skipped = stream.skip(count);
         // skip may return zero before the end, so one byte is read to tell a stall from the end;
         // e.g. skip(3) gives 0, then read gives 7, so one byte is counted and the loop goes on
         // with 2.
         if (skipped <= 0) {
            if (stream.read() < 0) {
               throw new EOFException();
            }
            skipped = 1;
         }
         count -= (int)skipped;
         position += (int)skipped;
      }
   }
}
