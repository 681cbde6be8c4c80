// Stand-in for Kotlin EmptyList.
package unnamed;

public final class EmptyCollection {
    /**
     * Null here, unlike Kotlin's EmptyList singleton.
     */
    public static Iterable INSTANCE;
}
