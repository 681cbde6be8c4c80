// Stand-in for null-key predicates.
package unnamed;

public final class NullKeyFilters {
    public static Object ENTRY;
    public static Object KEY;
}
