/*
 * sum adds any number of ints, giving 0 for none, and wraps around on int overflow; forClass and
 * withIndex only delegate to Registrar.
 */
package unnamed;

/** Small helpers: a sum of counts, and (for FormatRegistrar) the registration entries Registrar makes. */
public final class CommonUtils {
    public static int sum(int... values) {
        int total = 0;
        for (int v : values) {
            total += v;
        }
        return total;
    }

    public static Object forClass(Class type, Object next) {
        return Registrar.entry(type, next);
    }

    public static Object withIndex(Object entry, int index) {
        return Registrar.tagged(entry, index);
    }
}
