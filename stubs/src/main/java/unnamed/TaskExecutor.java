// Stand-in for a library task executor.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();
    public static final AtomicLong taskCounter = new AtomicLong();
    public Object owner;

    public void execute(Runnable task) {
    }
}
