// Stand-in for protobuf UninitializedMessageException.
package unnamed;

public final class UninitializedException extends RuntimeException {
    /**
     * Returns null here; protobuf returns an InvalidProtocolBufferException.
     */
    public ProtoParseException asParseException() {
        return null;
    }
}
