// Stand-in for Kotlin collectionSizeOrDefault.
package unnamed;

public final class CollectionUtils {
    /**
     * Always 0; Kotlin gives size or the default.
     */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return 0;
    }
}
