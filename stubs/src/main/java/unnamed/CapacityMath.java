// Stand-in for Guava ImmutableCollection.Builder.expandedCapacity.
package unnamed;

public final class CapacityMath {
    /**
     * Always 0 here; Guava returns a grown capacity.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        return 0;
    }
}
