/*
 * Holds a named file's bytes as a value object whose equality, hash and text form depend on the
 * name and the byte contents rather than on array identity.
 */
package unnamed;

import java.util.Arrays;

public final class FileContent extends ContentBase {
  public final String fileName;
  public final byte[] contents;

  public FileContent(String fileName, byte[] contents) {
    this.fileName = fileName;
    this.contents = contents;
  }

  @Override
  public final boolean equals(Object other) {
    return other == this || (
      other instanceof ContentBase
        && fileName.equals(((FileContent) other).fileName)
        && Arrays.equals(contents, ((FileContent) other).contents)
    );
  }

  @Override
  public final int hashCode() {
    // Multiplies the name hash by a fixed prime, then XORs in the content hash, so an equal name
    // and equal bytes give equal hashes.
    int h = (fileName.hashCode() ^ 1000003) * 1000003;
    return Arrays.hashCode(contents) ^ h;
  }

  @Override
  public final String toString() {
    return "File{" +
        "filename=" + fileName +
        ", contents=" + Arrays.toString(contents) +
        '}';
  }
}
