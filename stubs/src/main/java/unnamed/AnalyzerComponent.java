// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** The recognizer component: makes engines and holds their executor. */
public final class AnalyzerComponent {
    public interface Factory {
        Object create(AnalyzerConfig config);
    }

    public final Factory apiFactory = config -> new AnalyzerApi();
    public final ComponentHolder holder = new ComponentHolder();
}
