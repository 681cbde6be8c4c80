// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/** The ML Kit component registry: the one component asked for here. */
public final class ComponentManager {
    public static final ComponentManager instance = new ComponentManager();

    public static ComponentManager getInstance() {
        return instance;
    }

    /**
     * Any class gives a fresh AnalyzerComponent.
     */
    public Object get(Class type) {
        return new AnalyzerComponent();
    }
}
