// Stand-in for protobuf ByteString.AbstractByteIterator.
package unnamed;

public abstract class AbstractByteIterator {
    public AbstractByteIterator(int kind) {
    }

    public abstract boolean hasNext();

    public abstract byte nextByte();
}
