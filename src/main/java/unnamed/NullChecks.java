/*
 * Appends each part through StringBuilder.append(Object), so every part renders as String.valueOf
 * would render it.
 */
package unnamed;

/** Joins values as text (a null reads "null"). */
public final class NullChecks {
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
