// Stand-in for protobuf Internal.ProtobufList.
package unnamed;

public final class ProtoList {
}
