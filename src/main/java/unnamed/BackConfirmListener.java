/*
 * Closes Exam by calling finish directly when the user confirms leaving from its back-key dialog;
 * the listener saves nothing itself before the activity ends.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorvovik.sinif5.aktivite.Exam;

/** "Evet" in the leave-test dialog of the back key (kind 3): the test ends unsaved. */
public final class BackConfirmListener implements DialogInterface.OnClickListener {
    public final Exam exam;
    public final int kind;

    public BackConfirmListener(Exam exam, int kind) {
        this.exam = exam;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        exam.finish();
    }
}
