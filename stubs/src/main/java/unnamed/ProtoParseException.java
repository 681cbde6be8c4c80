// Stand-in for protobuf InvalidProtocolBufferException.
package unnamed;

import java.io.IOException;

public final class ProtoParseException extends IOException {
    public boolean thrownFromInput;

    public ProtoParseException(String message, Throwable cause) {
    }
}
