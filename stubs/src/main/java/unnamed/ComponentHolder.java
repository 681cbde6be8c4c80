// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

import java.util.concurrent.Executor;

/** The executor the recognizer runs on (here: the calling thread). */
public final class ComponentHolder {
    public interface Provider {
        Object get();
    }

    public final Provider executorProvider = () -> (Executor) Runnable::run;
}
