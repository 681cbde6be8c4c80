// Stand-in for protobuf CodedInputStream.
package unnamed;

import java.io.InputStream;

public final class CodedInput {
    public Object reader;

    /**
     * Null here, unlike protobuf.
     */
    public static CodedInput newInstance(InputStream input, int bufferSize) {
        return null;
    }
}
