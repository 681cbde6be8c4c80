// Stand-in for WorkManager StartStopToken.
package unnamed;

public final class StartToken {
    public StartToken(WorkKey key) {
    }
}
