// Stand-in for a protobuf message info constant.
package unnamed;

public final class InfoConstants {
    public static Object ENTRY;
}
