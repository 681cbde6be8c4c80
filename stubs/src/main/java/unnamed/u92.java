// Stand-in for a library registration helper.
package unnamed;

public final class u92 {
    public static void y(Object entry) {
    }

    public static Object p(Class type, Object next) {
        return null;
    }

    public static Object q(Object entry, int tag) {
        return null;
    }
}
