// Stand-in for protobuf CodedInputStreamReader.
package unnamed;

public final class io {
    public io(CodedInput input) {
    }
}
