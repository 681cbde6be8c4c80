// Stand-in for Kotlin Intrinsics.areEqual.
package unnamed;

public class EqualityChecks {
    public static boolean areEqual(Object a, Object b) {
        // Always false, unlike Kotlin, which compares with equals.
        return false;
    }
}
