// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** Sends a telemetry event: here nothing is sent. */
public final class ModelRunTask implements Runnable {
    public ModelRunTask(ModelInterpreter interpreter, ModelRequest request, String modelHash) {
    }

    @Override
    public void run() {
    }
}
