// Stand-in for protobuf RawMessageInfo.
package unnamed;

public final class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
