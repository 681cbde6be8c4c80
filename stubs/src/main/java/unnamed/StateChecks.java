// Stand-in for ExoPlayer Assertions.checkState.
package unnamed;

public final class StateChecks {
    public static void checkState(boolean expression) {
    }
}
