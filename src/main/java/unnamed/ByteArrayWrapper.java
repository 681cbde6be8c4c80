/*
 * Holds its own copy of a byte array as a value, with equality and hash taken from the contents
 * and a lowercase hex text form inside Bytes(...). Both construction and toByteArray copy, so
 * callers never share the stored array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper {
   public final byte[] bytes;

   public ByteArrayWrapper(int accessSize, byte[] bytes) {
      this.bytes = new byte[accessSize];
      // Copies only the first accessSize bytes; a source shorter than accessSize makes arraycopy
      // throw.
      System.arraycopy(bytes, 0, this.bytes, 0, accessSize);
   }

   public static ByteArrayWrapper of(byte[] bytes) {
      if (bytes != null) {
         int length = bytes.length;
         int available = bytes.length;
         int size = length > available ? available : length;
         return new ByteArrayWrapper(size, bytes);
      }
      Errors.fail("data must be non-null");
      return null;
   }

   public final byte[] toByteArray() {
      return Arrays.copyOf(this.bytes, this.bytes.length);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ByteArrayWrapper)) {
         return false;
      }
      return Arrays.equals(((ByteArrayWrapper) other).bytes, this.bytes);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.bytes);
   }

   @Override
   public final String toString() {
      byte[] bytes = this.bytes;
      int length = bytes.length;
      StringBuilder sb = new StringBuilder(length + length);

      for (int i = 0; i < bytes.length; i++) {
         byte b = bytes[i];
         // Masking with 255 stops sign extension, so byte -6 (0xfa) gives 250 >> 4 = 15, 'f', then
         // -6 & 15 = 10, 'a'.
         sb.append("0123456789abcdef".charAt((b & 255) >> 4));
         sb.append("0123456789abcdef".charAt(b & 15));
      }

      String hex = sb.toString();
      int hexLength = hex.length();
      return StringBuilders.appendAll(new StringBuilder(hexLength + 7), "Bytes(", hex, ")");
   }
}
