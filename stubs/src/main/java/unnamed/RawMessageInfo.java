// Stand-in for protobuf RawMessageInfo.
package unnamed;

public final class RawMessageInfo {
    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
