// Stand-in for a suspending operation.
package unnamed;

public final class SuspendingOperation {
    public static Object resume(SuspendingOperation operation, CoroutineBase continuation) {
        return null;
    }
}
