/*
 * On each click, checks the type of the held activity and reads that result screen's own fields.
 * Kind 0 calls its onBackPressed; any other kind opens ListQuestions with the result's figures as
 * extras and finishes the result screen. Anything that is not an ExamResult is cast to
 * RandomExamResult, so any other type throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvovik.sinif5.aktivite.ExamResult;
import com.lorvovik.sinif5.aktivite.ListQuestions;
import com.lorvovik.sinif5.aktivite.RandomExamResult;

/**
 * The two buttons of ExamResult and RandomExamResult: 0 finishes (as the back key does), 1 opens
 * the review of the questions with the result's figures.
 */
public final class ExamResultClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public ExamResultClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity instanceof ExamResult) {
            ExamResult result = (ExamResult) activity;
            if (kind == 0) {
                result.onBackPressed();
                return;
            }
            // The extras ds, ys, bos, tid, point and saniye carry the correct, wrong and blank
            // counts, the exam id, the points and the seconds; ListQuestions must read the same
            // keys.
            Intent intent = new Intent(result, ListQuestions.class);
            intent.putExtra("ds", result.correctAnswers);
            intent.putExtra("ys", result.wrongAnswers);
            intent.putExtra("bos", result.emptyAnswers);
            intent.putExtra("tid", result.examId);
            intent.putExtra("point", result.points);
            intent.putExtra("saniye", result.seconds);
            result.startActivity(intent);
            // finish runs after startActivity, so pressing back in the review does not return to
            // this result screen.
            result.finish();
        } else {
            RandomExamResult result = (RandomExamResult) activity;
            if (kind == 0) {
                result.onBackPressed();
                return;
            }
            Intent intent = new Intent(result, ListQuestions.class);
            // random_review set to "1" marks this as a random-test review, and cat is sent in
            // place of tid.
            intent.putExtra("random_review", "1");
            intent.putExtra("ds", result.sds);
            intent.putExtra("ys", result.sys);
            intent.putExtra("bos", result.sbos);
            intent.putExtra("cat", result.scat);
            intent.putExtra("point", result.spoint);
            intent.putExtra("saniye", result.ssaniye);
            result.startActivity(intent);
            result.finish();
        }
    }
}
