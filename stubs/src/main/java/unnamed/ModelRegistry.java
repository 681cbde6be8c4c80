// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** Names the model a telemetry event is about. */
public final class ModelRegistry {
    public static final ModelRegistry defaultRegistry = new ModelRegistry();

    public String resolveModel(String modelName) {
        return modelName;
    }
}
