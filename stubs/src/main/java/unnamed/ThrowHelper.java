// Stand-in for a checked-exception rethrow helper.
package unnamed;

public final class ThrowHelper {
    public static void rethrow(Throwable t) {
    }
}
