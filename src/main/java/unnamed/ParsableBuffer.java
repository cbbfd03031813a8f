/*
 * A byte array read forward from position; limit starts at the array's size.
 */
package unnamed;

public final class ParsableBuffer {
   public final byte[] data;
   public int position;
   public int limit;

   public ParsableBuffer(int size) {
      this.data = new byte[size];
      this.limit = size;
   }

   public final int bytesLeft() {
      return limit - position;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public final void readBytes(byte[] target, int offset, int length) {
      // arraycopy throws if position plus length runs past the end of the array.
      System.arraycopy(data, position, target, offset, length);
      position += length;
   }

   /** Reads 4 bytes, big-endian. */
   public final int readInt() {
      int value = 0;
      for (int i = 0; i < 4; i++) {
         // The & 255 stops sign extension; e.g. bytes 01 02 03 FF give 0x010203FF, not a value
         // filled with ones.
         value = value << 8 | data[position++] & 255;
      }
      return value;
   }
}
