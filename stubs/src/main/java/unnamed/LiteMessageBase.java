// Stand-in for protobuf GeneratedMessageLite.
package unnamed;

public abstract class LiteMessageBase {
    public static void registerDefaultInstance(Class type, LiteMessageBase instance) {
    }

    /**
     * Returns null, unlike protobuf, where createBuilder returns a new builder.
     */
    public Object createBuilder() {
        return null;
    }

    public abstract Object dynamicMethod(int method, LiteMessageBase arg);
}
