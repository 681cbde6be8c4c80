// Stand-in for a WorkManager query block.
package unnamed;

public final class TaskCallable {
    public TaskCallable(int kind) {
    }
}
