// Stand-in for protobuf GeneratedMessageLite.
package unnamed;

public abstract class GeneratedMessageLite {
    public static void registerDefaultInstance(Class type, GeneratedMessageLite instance) {
    }

    public static Object parseFrom(GeneratedMessageLite instance, ByteInput input, ExtensionRegistryLite registry) {
        // Always null; protobuf parses the message or throws.
        return null;
    }

    public Object createBuilder() {
        return null;
    }

    public abstract Object v(int method, GeneratedMessageLite arg);
}
