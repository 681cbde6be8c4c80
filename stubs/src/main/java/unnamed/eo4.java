// Stand-in for a library registration helper.
package unnamed;

public final class eo4 {
    public static Object m(Class type, Object next) {
        return null;
    }

    public static Object n(Object entry, int tag) {
        return null;
    }
}
