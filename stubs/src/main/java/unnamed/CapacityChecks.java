// Stand-in for Guava CollectPreconditions.
package unnamed;

public final class CapacityChecks {
    /**
     * No check here; Guava throws on negatives.
     */
    public static void checkNonNegative(int value, String name) {
    }
}
