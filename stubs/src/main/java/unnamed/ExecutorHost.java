// Stand-in for Firebase/Play services scheduler host.
package unnamed;

public final class ExecutorHost {
    public LoggerHolder logger;

    public static void ensureInitialized(LoggerHolder logger) {
    }
}
