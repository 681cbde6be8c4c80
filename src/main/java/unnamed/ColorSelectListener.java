/*
 * Dispatches a picked colour by kind: 0 casts activity to Exam, any other kind to RandomExam, so a
 * mismatched pair throws ClassCastException.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.RandomExam;

/** The colour picker's listener: the chosen colour becomes the pen colour of Exam (0) or RandomExam (1). */
public final class ColorSelectListener implements ColorSelectionListener {
    public final Object activity;
    public final int kind;

    public ColorSelectListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onColorSelected(int color) {
        if (kind == 0) {
            ((Exam) activity).onColorSelected(color);
        } else {
            ((RandomExam) activity).setDrawColor(color);
        }
    }
}
