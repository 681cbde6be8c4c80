// Stand-in for Firebase Realtime Database Utilities.hardAssert.
package unnamed;

public final class AssertUtil {
    /**
     * Never throws here; Firebase hardAssert throws on false.
     */
    public static void check(String message, boolean condition) {
    }
}
