// Stand-in for a library registration helper.
package unnamed;

public final class Registrar {
    public static void register(Object entry) {
    }

    public static void build(Object entry) {
    }

    public static Object entry(Class type, Object next) {
        return null;
    }

    public static Object tagged(Object entry, int tag) {
        return null;
    }
}
