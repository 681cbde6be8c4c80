/*
 * Guard methods that return silently when the condition holds and otherwise throw:
 * IllegalStateException, with or without a message, for false, and NullPointerException for null.
 */
package unnamed;

/** State checks: a false condition or a null value throws. */
public final class Checks {
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
