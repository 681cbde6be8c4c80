/*
 * Appends the parts in order to the caller's builder, which keeps them, and returns its full text:
 * a builder holding "a" with parts "b" and "c" gives "abc".
 */
package unnamed;

/** Appends the parts to the builder and returns its text. */
public final class TextConcat {
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
