/*
 * Checks that SeekableByteOrderedDataInputStream seeks to absolute offsets in either direction.
 * This holds whether it is built on a byte array or on a stream that supports mark and reset. A
 * stream without mark and reset is refused.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import org.junit.Test;

public class SeekableByteOrderedDataInputStreamTest {
   @Test
   public void seekMovesToAbsoluteOffsetForwardOrBack() throws Exception {
      byte[] bytes = new byte[200];
      // Each byte holds its own index, so the byte read after a seek shows the offset reached.
      for (int i = 0; i < 200; i++) bytes[i] = (byte)i;
      for (SeekableByteOrderedDataInputStream s : new SeekableByteOrderedDataInputStream[] {
            new SeekableByteOrderedDataInputStream(bytes),
            new SeekableByteOrderedDataInputStream(new ByteArrayInputStream(bytes))}) {
         // Going to 150 first makes the seek to 40 a backward move, and the seek to 100 a forward
         // one.
         s.seek(150);
         s.seek(40);
         assertEquals(40, s.position);
         s.seek(100);
         assertEquals(100, s.position);
         assertEquals(100, s.stream.read());
      }
   }

   @Test
   public void streamWithoutMarkIsRefused() {
      // InputStream's default markSupported returns false, so this stream offers no mark or reset.
      InputStream plain = new InputStream() {
         public int read() { return -1; }
      };
      try {
         new SeekableByteOrderedDataInputStream(plain);
         fail();
      } catch (IllegalArgumentException e) {
         assertEquals("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset", e.getMessage());
      }
   }
}
