/*
 * Finds an embedded metadata block inside a big-endian, table-directory font file and wraps it in
 * a MetadataView. The directory records are scanned for one section tag, and the reader then jumps
 * to that section. It scans the section's string index for either of two tags, switches to
 * little-endian, and records the table start, vtable position and vtable size. If the table count
 * exceeds 100 or a tag is not found, it reports an error and returns null.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * Reads the emoji metadata from a mapped font file.
 */
public abstract class MetadataReader {
  private static final int metadata = 0x6d657461;
  private static final int emjiUpper = 0x456d6a69;
  private static final int emjiLower = 0x656d6a69;

  public static MetadataView readMetadata(final MappedByteBuffer data) {
    // The duplicate has its own position and byte order, so the caller's mapped buffer is not
    // moved or reordered.
    ByteBuffer dex = data.duplicate();
    dex.order(ByteOrder.BIG_ENDIAN);
    ((Buffer) dex).position(dex.position() + 4); // 4 bytes version
    // Masking keeps the count as unsigned 16-bit, so 0xFFFF reads as 65535 rather than -1 and
    // fails the limit below.
    int mapSize = (int) (dex.getShort() & 0xffff);

    if (mapSize <= 100) {
      // 6 bytes search range, entry selector and range shift
      ((Buffer) dex).position(dex.position() + 6);
      long offsetPos = -1;
      for (int i = 0; i < mapSize; i++) {
        int section = dex.getInt();
        ((Buffer) dex).position(dex.position() + 4); // 4 bytes checksum
        // Each directory record is 16 bytes: tag, checksum, offset and length, with the offset
        // read as unsigned 32-bit.
        long offset = dex.getInt() & 0xffffffffL;
        ((Buffer) dex).position(dex.position() + 4); // 4 bytes length
        if (metadata == section) {
          offsetPos = offset;
          break;
        }
      }
      if (offsetPos != -1) {
        ((Buffer) dex).position(dex.position() + (int) (offsetPos - dex.position()));
        ((Buffer) dex).position(dex.position() + 12);
        long strings = dex.getInt() & 0xffffffffL;
        for (int i = 0; i < strings; ++i) {
          int type = dex.getInt();
          long off = dex.getInt() & 0xffffffffL;
          dex.getInt(); // 4 bytes length
          if (emjiUpper == type || emjiLower == type) {
            ((Buffer) dex).position((int) (off + offsetPos));
            MetadataView metadataView = new MetadataView();
            dex.order(ByteOrder.LITTLE_ENDIAN);
            int base = dex.position();
            int tableOfs = dex.getInt(base);
            metadataView.buffer = dex;
            metadataView.tableStart = base + tableOfs;
            // The vtable lies at tableStart minus the signed value stored there: with base 40 and
            // tableOfs 12, tableStart is 52, and a stored 8 gives vtable 44.
            metadataView.vtable = metadataView.tableStart - dex.getInt(metadataView.tableStart);
            metadataView.vtableSize = ((ByteBuffer) metadataView.buffer).getShort(metadataView.vtable);
            return metadataView;
          }
        }
      }
    }
    Errors.reportError("Cannot read metadata.");
    return null;
  }
}
