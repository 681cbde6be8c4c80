// Stand-in for Google Play services' Task: completes once with a result or an exception; listeners
// added before or after that run once it has completed.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task {
    public interface CompleteListener {
        void onComplete(Task task);
    }

    public interface SuccessListener {
        void onSuccess(Object result);
    }

    public interface FailureListener {
        void onFailure(Exception exception);
    }

    boolean complete;
    Object result;
    Exception exception;
    final List<Runnable> waiting = new ArrayList<>();

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns the stored result even when the task failed or has not completed, whereas Play
     * services throws RuntimeExecutionException or IllegalStateException then.
     */
    public Object getResult() {
        return result;
    }

    /**
     * Runs the listener on the finishing or calling thread, whereas Play services runs listeners
     * added without an executor on the main thread.
     */
    public Task addCompleteListener(CompleteListener listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        whenComplete(() -> {
            if (exception == null) executor.execute(() -> listener.onSuccess(result));
        });
        return this;
    }

    public Task addOnFailureListener(Executor executor, FailureListener listener) {
        whenComplete(() -> {
            if (exception != null) executor.execute(() -> listener.onFailure(exception));
        });
        return this;
    }

    void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    void finish(Object result, Exception exception) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) return;
            this.result = result;
            this.exception = exception;
            complete = true;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) action.run();
    }
}
