/*
 * Stateless static helpers for joining strings, testing bits, shifting indexes and making
 * exceptions.
 */
package unnamed;

/** Small string and kind helpers the app's code shares. */
public final class KindUtil {
    public static String concat(String... parts) {
        return concat(new StringBuilder(), parts);
    }

    /**
     * Appends to whatever the builder already holds: a builder with "a" plus "b", "c" returns
     * "abc"; a null part appends "null".
     */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String joinIntAndString(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    public static String joinStringAndInt(StringBuilder builder, String text, int number) {
        return builder.append(text).append(number).toString();
    }

    public static boolean hasFlag(int flags, int flag) {
        // hasFlag(6, 2) is true and hasFlag(6, 1) false; a zero flag is never set.
        return (flags & flag) != 0;
    }

    /** A generated message's method kind (1-based) as its 0-based switch index. */
    public static int methodIndex(int method) {
        // methodIndex(3) is 2, and 0 gives -1.
        return method - 1;
    }

    public static int getMethodKind(int method) {
        return methodIndex(method);
    }

    public static RuntimeException fail(Object detail) {
        // Returns, never throws, so callers must throw the result. A RuntimeException comes back
        // as is; anything else is wrapped in IllegalStateException with its string form.
        return detail instanceof RuntimeException ? (RuntimeException) detail : new IllegalStateException(String.valueOf(detail));
    }

    public static RuntimeException failure(Object detail) {
        return fail(detail);
    }

    public static RuntimeException toFailure(Object detail) {
        return fail(detail);
    }

    public static RuntimeException toError(Object detail) {
        return fail(detail);
    }
}
