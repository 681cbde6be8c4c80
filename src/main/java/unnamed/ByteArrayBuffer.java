/*
 * Growable byte store: length counts the bytes in use, while buffer may be larger, and
 * copyOfContents returns just those bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends BufferBase {

  public byte[] buffer;
  public int length;

  @Override
  public final Object copyOfContents() {
    return Arrays.copyOf(buffer, length);
  }

  @Override
  public final void ensureCapacity(int minimumCapacity) {
    // Grows to double capacity, or to minimumCapacity if that is larger. For example, 16 with a
    // minimum of 20 gives 32.
    if (buffer.length < minimumCapacity) {
      int doubleCapacity = buffer.length * 2;
      buffer =
          Arrays.copyOf(
              buffer, minimumCapacity < doubleCapacity ? doubleCapacity : minimumCapacity);
    }
  }

  @Override
  public final int getLength() {
    return length;
  }
}
