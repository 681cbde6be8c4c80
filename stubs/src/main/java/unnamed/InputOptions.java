// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** Telemetry description of an input image. */
public final class InputOptions {
    public InputFormat format;
    public ImageKind kind;
    public int size, height, width, rotation;
    public long latencyMs;
}
