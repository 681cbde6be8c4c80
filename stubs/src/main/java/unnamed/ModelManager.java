// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** Hands out the one recognizer model. */
public final class ModelManager {
    public static ModelInterpreter interpreter;

    public static ModelInterpreter getInterpreter(ModelOptions options) {
        if (interpreter == null) interpreter = new ModelInterpreter();
        return interpreter;
    }
}
