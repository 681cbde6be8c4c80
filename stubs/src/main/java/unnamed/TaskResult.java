// Stand-in for a task result.
package unnamed;

public final class TaskResult {
    public int status;
    public Object payload;
}
