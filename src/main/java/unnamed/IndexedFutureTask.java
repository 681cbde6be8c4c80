/*
 * A FutureTask that orders itself so that urgent tasks sort before non-urgent ones and, within the
 * same urgency, tasks created earlier sort first. Each instance takes its sequence from the shared
 * TaskExecutor.taskCounter when it is constructed. A failure is logged through the owning
 * ExecutorHost's logger before it is recorded on the future.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class IndexedFutureTask extends FutureTask implements Comparable<IndexedFutureTask> {
    /**
     * Field initializers run before the constructor body, so the sequence is already set when the
     * overflow check below reads it.
     */
    public final long sequence = TaskExecutor.taskCounter.getAndIncrement();
    public final String exceptionMessage;
    public final boolean urgent;
    public final TaskExecutor executor;

    public IndexedFutureTask(TaskExecutor executor, Callable callable, boolean urgent) {
        super(callable);
        this.executor = executor;
        this.exceptionMessage = "Task exception on worker thread";
        this.urgent = urgent;
        // Only the task handed Long.MAX_VALUE logs this; the next getAndIncrement wraps to
        // Long.MIN_VALUE, so later tasks would sort before older ones.
        if (sequence == Long.MAX_VALUE) {
            LoggerHolder loggerHolder = ((ExecutorHost) executor.owner).logger;
            ExecutorHost.ensureInitialized(loggerHolder);
            loggerHolder.error.log("Tasks index overflow");
        }
    }

    public IndexedFutureTask(TaskExecutor executor, Runnable runnable, boolean urgent, String exceptionMessage) {
        super(runnable, null);
        this.executor = executor;
        this.exceptionMessage = exceptionMessage;
        this.urgent = urgent;
        if (sequence == Long.MAX_VALUE) {
            LoggerHolder loggerHolder = ((ExecutorHost) executor.owner).logger;
            ExecutorHost.ensureInitialized(loggerHolder);
            loggerHolder.error.log("Tasks index overflow");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(IndexedFutureTask indexedFutureTask) {
        boolean otherUrgent = indexedFutureTask.urgent;
        boolean thisUrgent = this.urgent;
        // Urgency decides first: for an urgent task compared with a non-urgent one this returns
        // -1, so the urgent task comes first whatever their sequences.
        if (thisUrgent != otherUrgent) {
            return thisUrgent ? -1 : 1;
        }
        long otherSequence = indexedFutureTask.sequence;
        long thisSequence = this.sequence;
        if (thisSequence >= otherSequence) {
            if (thisSequence > otherSequence) {
                return 1;
            }
            // Equal sequences can only come from the counter wrapping around, so this is logged as
            // a warning and the tasks compare as equal.
            LoggerHolder loggerHolder = ((ExecutorHost) this.executor.owner).logger;
            ExecutorHost.ensureInitialized(loggerHolder);
            loggerHolder.warning.log("Two tasks share the same index. index", thisSequence);
            return 0;
        }
        return -1;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable throwable) {
        // The exception is logged with this task's message before super.setException stores it, so
        // later get() calls throw ExecutionException.
        LoggerHolder loggerHolder = ((ExecutorHost) this.executor.owner).logger;
        ExecutorHost.ensureInitialized(loggerHolder);
        loggerHolder.error.log(this.exceptionMessage, throwable);
        super.setException(throwable);
    }
}
