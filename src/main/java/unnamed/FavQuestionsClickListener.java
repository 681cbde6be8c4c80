/*
 * Runs every favourite-practice button by switching on kind, changing the activity's shared fields
 * (questions, currentIndex, favFlag) and calling showQuestion to redraw. Only the favourite toggle
 * talks to the server, through RequestQueues.
 */
package unnamed;

import android.view.View;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.FavQuestions;

/**
 * The buttons of FavQuestions: 0 report, 1 previous, 2 next (the last one ends the practice),
 * 3 favourite on/off (addfav), 4 leave (asks first).
 */
public final class FavQuestionsClickListener implements View.OnClickListener {
    public final FavQuestions activity;
    public final int kind;

    public FavQuestionsClickListener(FavQuestions activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Leave comes before the empty check so the screen can be left even when no questions
        // loaded.
        if (kind == 4) {
            activity.onBackPressed();
            return;
        }
        if (activity.questions.isEmpty()) return;
        if (kind == 0) {
            ChoiceClickListener.showReport(activity, 2);
        } else if (kind == 1) {
            if (activity.currentIndex != 0) {
                activity.currentIndex--;
                activity.showQuestion();
            }
        } else if (kind == 2) {
            // Finishing depends only on the next button's tag holding "Bitir"; currentIndex is not
            // bounds-checked here.
            if (activity.nextButton.getTag().toString().contains("Bitir")) {
                activity.finish();
            } else {
                activity.currentIndex++;
                activity.showQuestion();
            }
        } else {
            // Any value other than "1" counts as off, so the toggle turns it into "1".
            activity.favFlag = "1".equals(activity.favFlag) ? "0" : "1";
            activity.questions.get(activity.currentIndex).setFav(activity.favFlag);
            activity.favoriteButton.setImageDrawable(activity.getDrawable("1".equals(activity.favFlag) ? R.drawable.exam_fav_remove : R.drawable.exam_fav_add));
            // The model and icon change before addfav is sent; the reply and any error go to
            // DebugLog 27 and 28 without this code waiting for them.
            RequestQueues.get(activity.getApplicationContext()).add(new ApiRequest(Request.Method.GET, ApiUrls.buildUrlWithParams("addfav",
                    PreferenceStore.get(activity, "apicode"), "ques", activity.questionId), new DebugLog(27), new DebugLog(28)));
        }
    }
}
