// Stand-in for a protobuf config message.
package unnamed;

public final class Config2 {
}
