// Stand-in for Google Play services' Tasks helper: a Task already failed with the given exception.
package unnamed;

public final class TaskUtils {
    public static Task forException(Exception exception) {
        Task task = new Task();
        task.finish(null, exception);
        return task;
    }
}
