/*
 * Closes FavQuestions whenever its dialog button is clicked; neither kind nor which button was
 * pressed is checked, so attaching it to another button also closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorvovik.sinif5.aktivite.FavQuestions;

/** "Evet" in FavQuestions' leave dialog (kind 1): the practice closes. */
public final class FavQuestionsDialogListener implements DialogInterface.OnClickListener {
    public final FavQuestions activity;
    public final int kind;

    public FavQuestionsDialogListener(FavQuestions activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
