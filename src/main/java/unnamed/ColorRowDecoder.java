package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

/** Decodes run-length encoded pixel rows into a bitmap. */
public final class ColorRowDecoder {

  public Rect clipRect;
  public long pendingTimeUs = -9223372036854775807L;

  public long lastTimeUs = -9223372036854775807L;
  public int[] rowBuffer;
  public int rowStride;
  public int columnIndex;
  public boolean hasNextRun;
  public boolean isOpaque;
  public final int[] palette = new int[4];

  public int lastColorIndex = -1;
  public int lastRunLength = -1;

  /**
   * Expands a 4-bit alpha to 8 bits by repeating the nibble: alpha 0x8 gives 0x88, 0xF gives 0xFF.
   * Only the low 24 bits of colour are kept.
   */
  public static int withAlpha(int colour, int alpha) {
    return (colour & 0xFFFFFF) | ((alpha * 0x11) << 24);
  }

  public final void decodeRows(
      BitReader bitReader, boolean firstField, Rect clipRect, int[] rowBuffer) {
    // Each field covers every other row, starting at row 0 or row 1.
    int row = !firstField ? 1 : 0;
    int width = clipRect.width();
    int rowOffset = row * width;
    int height = clipRect.height();
    while (true) {
      int runLength = 0;
      while (true) {
        // A code is read in 4-bit groups until it is long enough for its value.
        int limit = 1;
        int switchBits = 0;
        int colorIndex;
        int pixelCount;
        while (true) {
          // Up to four nibbles are read, and limit is 4, 16, 64, then 256 after each one. The low
          // two bits pick the palette entry and the rest give the length, so nibble 0x9 means
          // colour 1 for 2 pixels.
          if (switchBits >= limit || limit > 0x40) {
            colorIndex = switchBits & 0x3;
            // A length of zero fills the rest of the row.
            pixelCount = switchBits < 4 ? width : (switchBits >> 2);
            break;
          }
          // When input runs out, decoding stops and the rows not yet filled are left as they are.
          if (bitReader.bitsLeft() < 4) {
            return;
          }
          switchBits = (switchBits << 4) | bitReader.readBits(4);
          limit <<= 2;
        }

        // Ensure the number of pixels to be copied does not exceed the width of the row
        pixelCount = Math.min(pixelCount, width - runLength);

        if (pixelCount > 0) {
          int end = rowOffset + pixelCount;
          Arrays.fill(rowBuffer, rowOffset, end, palette[colorIndex]);
          runLength += pixelCount;
          rowOffset = end;
        }

        // Move to the next row of this field
        if (runLength >= width) {
          row += 2;
          if (row >= height) {
            return;
          }
          rowOffset = row * width;
          // Each row's data starts on a byte boundary.
          bitReader.byteAlign();
          break;
        }
      }
    }
  }
}
