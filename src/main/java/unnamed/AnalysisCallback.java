/*
 * Receives the outcome of a text-reading Task for Exam and turns it into either an AI request or a
 * short failure toast; one instance serves as both listeners.
 */
package unnamed;

import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.Exam;

/**
 * The text read from the question's picture (kind 0): sent to the AI as the question; when no text
 * was found, or reading failed (kind 1), a toast says so.
 */
public final class AnalysisCallback implements Task.SuccessListener, Task.FailureListener {
    public final Exam exam;
    public final int kind;

    public AnalysisCallback(Exam exam, int kind) {
        this.exam = exam;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        String text = result == null ? "" : result.toString().trim();
        if (text.isEmpty()) {
            // Null or blank text goes down the failure path, so the user sees the same message
            // whether reading failed or found no text.
            onFailure(null);
        } else {
            exam.showAiSolution(text);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Toast.makeText(exam, "Soru okunamad\u0131.", Toast.LENGTH_SHORT).show();
    }
}
