// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** Makes the completion source of a recognition task. */
public final class DispatcherFactory {
    public static Dispatcher create(Object scope) {
        return new Dispatcher();
    }
}
