// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** TextRecognizerOptions: DEFAULT and the scope its tasks run in. */
public final class AnalyzerConfig {
    public static final AnalyzerConfig DEFAULT = new AnalyzerConfig();

    public Object getScope() {
        return this;
    }
}
