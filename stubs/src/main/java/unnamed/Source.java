// Stand-in for protobuf GeneratedMessageLite.
package unnamed;

public abstract class Source {
    public static void registerDefault(Class type, Source instance) {
    }

    public static void checkInitialized(Source message) {
    }

    public Source newMutableInstance() {
        return null;
    }

    public abstract Object dynamicMethod(int method);
}
