// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The loaded recognizer model: its load task (already complete), telemetry times and name. */
public final class ModelInterpreter {
    public final Task initTask;
    public final Map timestamps = new HashMap();
    public final String modelName = "latin";

    public ModelInterpreter() {
        Dispatcher done = new Dispatcher();
        done.deliver(modelName);
        initTask = done.task;
    }
}
