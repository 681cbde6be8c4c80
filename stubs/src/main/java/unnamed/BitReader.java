// Stand-in for ExoPlayer ParsableBitArray.
package unnamed;

public interface BitReader {
    int bitsLeft();

    int readBits(int count);

    void byteAlign();
}
