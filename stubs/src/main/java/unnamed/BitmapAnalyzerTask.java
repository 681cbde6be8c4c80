// Stand-in for an ML Kit text-recognition internal (com.google.mlkit:text-recognition), which cannot
// be had here. No OCR runs: members are those Exam.analyzeDrawing calls, and nothing more.
package unnamed;

/**
 * TextRecognizer.process: no OCR can be had here, so any image reads as no text; the task completes
 * at once with "".
 */
public final class BitmapAnalyzerTask {
    public final Dispatcher dispatcher;

    public BitmapAnalyzerTask(AnalyzerApi api, java.util.concurrent.Executor executor, Dispatcher dispatcher, AnalyzerConfig config) {
        this.dispatcher = dispatcher;
    }

    public Task process(ImageInput image) {
        dispatcher.deliver("");
        return dispatcher.task;
    }
}
