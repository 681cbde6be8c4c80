// Stand-in for Google Play services' TaskCompletionSource: owns a Task and completes it with a result.
package unnamed;

public class Dispatcher {
    public final Task task = new Task();

    public void deliver(Object result) {
        task.finish(result, null);
    }
}
