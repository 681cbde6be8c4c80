// Stand-in for a protobuf message.
package unnamed;

public final class SubMessage {
    public static SubMessage getDefaultInstance() {
        return null;
    }
}
