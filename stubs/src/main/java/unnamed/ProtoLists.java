// Stand-in for protobuf ProtobufArrayList.emptyList.
package unnamed;

public final class ProtoLists {
    public static ProtoList EMPTY;
}
