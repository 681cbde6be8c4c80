/*
 * Builds a fresh ExamDialogListener of kind 3 on each click and passes it the dialog and the
 * button, so leaving takes exactly that listener's path. This listener's own kind is stored but
 * not passed on.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorvovik.sinif5.aktivite.RandomExam;

/** The "leave" button of RandomExam's back dialog; leaving is ExamDialogListener's kind 3. */
public final class ExamExitListener implements DialogInterface.OnClickListener {
    public final RandomExam exam;
    public final int kind;

    public ExamExitListener(RandomExam exam, int kind) {
        this.exam = exam;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new ExamDialogListener(exam, 3).onClick(dialog, which);
    }
}
