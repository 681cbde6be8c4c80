// Stand-in for protobuf RawMessageInfo.
package unnamed;

public final class LiteMessageInfo {
    public LiteMessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
