// Stand-in for ExoPlayer's checkState helper.
package unnamed;

public final class StateChecks {
    public static void checkState(boolean expression) {
    }
}
