/*
 * Connects Exam's AI button to Exam.analyzeDrawing.
 */
package unnamed;

import android.view.View;

import com.lorvovik.sinif5.aktivite.Exam;

/** "Yapay Zekaya Sor" in Exam (kind 2): the question is read from its picture and sent to the AI. */
public final class AiButtonListener implements View.OnClickListener {
    public final int kind;
    public final Exam exam;

    public AiButtonListener(int kind, Exam exam) {
        this.kind = kind;
        this.exam = exam;
    }

    @Override
    public final void onClick(View view) {
        // Calls the static entry point with the stored exam; the tapped view is ignored.
        Exam.analyzeDrawing(exam);
    }
}
