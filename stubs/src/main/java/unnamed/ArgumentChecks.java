// Stand-in for Google Play services' Preconditions: null checks.
package unnamed;

public final class ArgumentChecks {
    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static Object notNullWithMessage(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
