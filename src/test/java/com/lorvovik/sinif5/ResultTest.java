/*
 * Checks the result screen of test 4 for the AYSE account and the question review that opens from
 * it. result seeds the stored answers and builds the extras that both screens read. lastResult
 * reads the server's stored totals back, so the tests can prove that exactly one upload happened.
 * The review test first seeds two earlier uploads, so the answer percentages have known values.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvovik.sinif5.aktivite.ExamResult;
import com.lorvovik.sinif5.aktivite.ListQuestions;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result of Kesirler Testi and its review, as Ayşe. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest extends AppTestBase {

    /**
     * commit is used instead of apply so the answers are written before the activity reads them.
     */
    Intent result(String seconds) {
        // Answered: q1 right (A), q2 wrong (B, right is C); q3..q5 blank.
        ctx.getSharedPreferences("answerdata", 0).edit().putString("1", "A").putString("2", "B").commit();
        return new Intent(ctx, ExamResult.class).putExtra("ds", "1").putExtra("ys", "1").putExtra("bos", "3")
                .putExtra("tid", "4").putExtra("point", "10").putExtra("saniye", seconds);
    }

    /**
     * Reads the first entry of the server's categories reply for id 1, which holds the latest
     * uploaded totals.
     */
    JSONObject lastResult() throws Exception {
        return get("categories", AYSE, "&id=1").getJSONArray("categories").getJSONObject(0);
    }

    @Test
    public void resultShowsScoreTimeAndUploadsOnce() throws Exception {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, shown as 01, 02 and 05.
        ExamResult r = launch(ExamResult.class, result("3725"));
        assertEquals("10", text(r, R.id.tv_point));
        assertEquals("Doğru: 1", text(r, R.id.result_correct_count));
        assertEquals("Yanlış: 1", text(r, R.id.result_wrong_count));
        assertEquals("Boş: 3", text(r, R.id.result_empty_count));
        assertEquals(3, r.donutView.emptyCount);
        assertEquals("01", text(r, R.id.saat));
        assertEquals("02", text(r, R.id.dakika));
        assertEquals("05", text(r, R.id.saniye));
        // One child in the ad frame means a banner was added, since ads are not removed here.
        assertEquals(1, ((FrameLayout) r.findViewById(R.id.adView)).getChildCount());
        waitFor(() -> {
            // The request can fail, or the field can be absent before the upload lands, so any
            // exception simply means not ready yet.
            try { return "1".equals(lastResult().getString("ctrue")); } catch (Exception e) { return false; }
        });
        assertEquals("1", lastResult().getString("cfalse"));
        assertEquals("3", lastResult().getString("cna"));
        assertEquals("26", userinfo(AYSE).getString("examtrue"));

        r.findViewById(R.id.sorularigor).performClick();
        Intent review = next(r);
        assertEquals("ListQuestions", screen(review));
        assertEquals("4", review.getStringExtra("tid"));
        // saniye travels to the review so that the review can hand it back when the user returns.
        assertEquals("3725", review.getStringExtra("saniye"));

        // Back from the review: the result again, with saniye "0", which sends nothing more.
        ListQuestions l = launch(ListQuestions.class, review);
        waitFor(() -> l.questionList.size() == 5);
        l.onBackPressed();
        Intent again = next(l);
        assertEquals("0", again.getStringExtra("saniye"));
        // The stored answers change after the upload. Any second upload would then differ, but the
        // server's ctrue must stay at 1.
        ctx.getSharedPreferences("answerdata", 0).edit().putString("3", "D").commit();
        ExamResult r2 = launch(ExamResult.class, again);
        assertEquals("10", text(r2, R.id.tv_point));
        r2.findViewById(R.id.bitir).performClick();
        assertEquals("Categories", screen(next(r2)));
        // There is nothing to wait for when no upload is expected, so a fixed pause gives a stray
        // request time to arrive before the final check.
        Thread.sleep(300);
        assertEquals("1", lastResult().getString("ctrue"));
    }

    @Test
    public void noBannerWithoutAds() {
        // The flag is stored as the string "true", not as a boolean.
        unnamed.PreferenceStore.putString(ctx, "removeAds", "true");
        ExamResult r = launch(ExamResult.class, result("0"));
        assertEquals(View.GONE, r.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void reviewShowsAnswersSharesReportAndFavourite() {
        // Two earlier uploads give q1 the answers A, A and q2 the answers B, C.
        get("sendans", AYSE, "&total=5&exam=4&ans=" + android.util.Base64.encodeToString(
                "{\"answer\":[{\"id\":\"1\",\"uans\":\"A\"},{\"id\":\"2\",\"uans\":\"B\"}]}".getBytes(), android.util.Base64.NO_WRAP));
        get("sendans", AYSE, "&total=5&exam=4&ans=" + android.util.Base64.encodeToString(
                "{\"answer\":[{\"id\":\"1\",\"uans\":\"A\"},{\"id\":\"2\",\"uans\":\"C\"}]}".getBytes(), android.util.Base64.NO_WRAP));
        // Reuses the result extras and stored answers, but opens the review directly.
        Intent in = result("0").setClass(ctx, ListQuestions.class);
        ListQuestions l = launch(ListQuestions.class, in);
        waitFor(() -> "3/8".equals(l.opt1Text));
        assertEquals("✔ 3/8", l.opt1View.getText().toString());
        // Commas are turned into dots because the percentage is formatted with the locale's
        // decimal separator. Both seeded uploads answered A, which gives 2 of 2, or 100.
        assertEquals("%100.00", l.percent1View.getText().toString().replace(',', '.'));
        assertEquals(R.drawable.oval_opt_true, bg(l.optLayout1));
        assertEquals(Color.WHITE, l.opt1View.getCurrentTextColor());
        assertTrue(l.solutionSummaryView.getText().toString().startsWith("Doğru cevap A."));

        l.nextButton.performClick();
        assertEquals("2", l.questionId);
        // The check mark marks the user's own choice, B, even though it is wrong. The true
        // background sits on option C, the correct answer.
        assertEquals("✔ 5/5", l.opt2View.getText().toString());
        assertEquals(R.drawable.oval_opt_false, bg(l.optLayout2));
        assertEquals(R.drawable.oval_opt_true, bg(l.optLayout3));
        // The uploads answered B once and C once, so B gets 1 of 2, or 50 percent.
        assertEquals("%50.00", l.percent2View.getText().toString().replace(',', '.'));

        l.wrongButton.performClick();
        shadowOf(dialog()).clickOnItem(1);
        waitToast(s(R.string.exam_wq_ok));
        // q2 is Ayşe's favourite: the star takes it out.
        assertEquals("1", l.favFlag);
        l.favImage.performClick();
        assertEquals("0", l.favFlag);
        // The favourite removal is confirmed on the server: the list no longer contains id 2.
        waitFor(() -> !get("favquestions", AYSE, "").toString().contains("\"id\":\"2\""));

        l.previousButton.performClick();
        assertEquals("1", l.questionId);
        // Starting from question 1, four clicks reach question 5, whose next button carries the
        // "Bitir" tag.
        for (int i = 0; i < 4; i++) l.nextButton.performClick();
        assertEquals("Bitir", l.nextButton.getTag());
        l.nextButton.performClick();
        assertEquals("ExamResult", screen(next(l)));
    }
}
