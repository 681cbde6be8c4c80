// Stand-in for a library's result listener: a task result or its failure, answered true when
// handled (ResultErrorHandler), or a map of values (ModeCallback). Unhandled by default.
package unnamed;

import java.util.HashMap;

public interface ResultListener {
    default boolean onResult(TaskResult result) {
        return false;
    }

    default boolean onException(Exception exception) {
        return false;
    }

    default void onResult(HashMap values) {
    }
}
