// Stand-in for Guava Preconditions.checkElementIndex.
package unnamed;

public final class IndexChecks {
    /**
     * Never throws, unlike Guava's IndexOutOfBoundsException for bad indexes.
     */
    public static void checkElementIndex(int index, int size) {
    }
}
