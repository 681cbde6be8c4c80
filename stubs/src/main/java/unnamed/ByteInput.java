// Stand-in for protobuf ByteString.
package unnamed;

public interface ByteInput {
    int size();

    byte byteAt(int index);
}
