/*
 * Covers the random-quiz flow from start to finish. The category picker must have at least one
 * category selected, a question count chosen and enough jokers before it starts the exam with
 * limit and cat extras. The exam then answers questions, spends jokers, marks favourites, reports
 * a question, uses the drawing pad and finishes into the result screen. The result screen scores
 * the exam, uploads it once and opens the review. A relaunch from the review carries saniye "0",
 * which shows the result again without uploading a second time.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.ListQuestions;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExam;
import com.lorvovik.sinif5.aktivite.RandomExamResult;
import com.lorvovik.sinif5.models.RandomCategory;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore;

/** The random quiz: picker, exam, result; against the stand-in server as Ayşe. */
@RunWith(RobolectricTestRunner.class)
public class RandomQuizTest extends AppTestBase {

    /**
     * MobileAds here exposes static events and loadsFail fields, so they are reset before each
     * test; otherwise ad events recorded by an earlier test could satisfy a later assertion.
     */
    @Before
    public void ads() {
        MobileAds.events.clear();
        MobileAds.loadsFail = false;
    }

    /**
     * Waits until all three categories are in the grid, so that item clicks at positions 0 to 2
     * are valid.
     */
    RandomCategories picker() {
        RandomCategories a = launch(RandomCategories.class);
        waitFor(() -> a.grid.getAdapter() != null && a.grid.getAdapter().getCount() == 3);
        return a;
    }

    @Test
    public void pickerTogglesCountsAndStartsTheExam() {
        RandomCategories a = picker();
        // A random exam costs 3 jokers, and the starting balance is 12.
        assertEquals("Rastgele test çözmek 3 joker harcar. Jokerlerin: 12", a.notyazi.getText().toString());
        a.grid.performItemClick(null, 0, 0);
        // The selection flag is the string "1" or "0". Clicking the same position twice, as done
        // for position 2, returns it to "0".
        assertEquals("1", ((RandomCategory) a.items.get(0)).getSelected());
        a.grid.performItemClick(null, 2, 2);
        a.grid.performItemClick(null, 2, 2);
        assertEquals("0", ((RandomCategory) a.items.get(2)).getSelected());
        a.kacsoru.performClick();
        // The second item of the count dialog sets questionLimit to "10".
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("10", a.questionLimit);
        a.btngo.performClick();
        Intent exam = next(a);
        assertEquals(RandomExam.class.getName(), exam.getComponent().getClassName());
        assertEquals("10", exam.getStringExtra("limit"));
        // Only position 0 is still selected at this point, and the cat extra carries "1".
        assertEquals("1", exam.getStringExtra("cat"));
    }

    @Test
    public void startIsRefusedWithoutCategoryCountOrJokers() {
        RandomCategories a = picker();
        // The refusals come in a fixed order: first no category, then no question count, then too
        // few jokers.
        a.btngo.performClick();
        assertEquals(s(R.string.rndcat_alert_select), toast());
        a.grid.performItemClick(null, 1, 1);
        a.btngo.performClick();
        assertEquals(s(R.string.rndcat_alert_select_ques), toast());
        a.questionLimit = "5";
        // Two jokers is below the cost of 3, so this is the only check left that can still fail.
        PreferenceStore.putString(ctx, "joker", "2");
        a.btngo.performClick();
        assertEquals(s(R.string.exam_alert_jokererr), toast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pickerBarsAndBack() {
        // targets and ids are paired by index. Both bar_main and bar_back lead to MainActivity,
        // and the settings id is spelled bat_settings.
        String[] targets = {"MainActivity", "Categories", "Leaderboard", "EarnJoker", "MainActivity", "Settings"};
        int[] ids = {R.id.bar_main, R.id.bar_categories, R.id.bar_leaderboard, R.id.bar_profile, R.id.bar_back, R.id.bat_settings};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(opens(RandomCategories.class, ids[i]).endsWith("." + targets[i]));
        }
        RandomCategories a = launch(RandomCategories.class);
        a.onBackPressed();
        assertTrue(nextClass(a).endsWith(".MainActivity"));
    }

    TextView option(RandomExam e, String letter) {
        // The letter's position in "ABCDE" picks the option view. Any letter outside A to E gives
        // index -1 and throws.
        return new TextView[]{e.option1View, e.option2View, e.option3View, e.option4View, e.option5View}["ABCDE".indexOf(letter)];
    }

    int shownOptions(RandomExam e) {
        int n = 0;
        for (TextView t : new TextView[]{e.option1View, e.option2View, e.option3View, e.option4View, e.option5View})
            if (t.getVisibility() == View.VISIBLE) n++;
        return n;
    }

    @Test
    public void randomExamAnswersJokersReportsAndFinishes() throws Exception {
        Intent in = new Intent(ctx, RandomExam.class).putExtra("limit", "5").putExtra("cat", "1");
        RandomExam e = launch(RandomExam.class, in);
        // "1 / 5" appears only after the first question has loaded, so the checks that follow see
        // real content.
        waitFor(() -> "1 / 5".equals(e.questionCounterTxt.getText().toString()));
        assertEquals("12", e.jokerCountTxt.getText().toString());
        assertEquals("0", e.trueTxt.getText().toString());
        assertTrue(e.option1View.getText().toString().startsWith("A) "));
        // Fifty-fifty: two options stay (the answer and one wrong one); costs 2 jokers.
        e.fiftyFiftyImage.performClick();
        // The positive button confirms spending jokers. Hiding the fifty-fifty icon is what
        // signals that the joker has been applied.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> e.fiftyFiftyImage.getVisibility() == View.INVISIBLE);
        assertEquals(2, shownOptions(e));
        assertEquals(View.VISIBLE, option(e, e.answerText).getVisibility());
        // 12 minus 2 is 10 for fifty-fifty.
        assertEquals("10", e.jokerCountTxt.getText().toString());
        // Audience: the vote dialog; costs 2 more.
        e.audienceImage.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> e.audienceImage.getVisibility() == View.INVISIBLE);
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith(s(R.string.seyirci_metin)));
        // The audience joker brings the stored balance from 10 to 8.
        assertEquals("8", PreferenceStore.getString(ctx, "joker"));
        // Right answer, then a wrong one on the next question.
        option(e, e.answerText).performClick();
        assertEquals("1", e.trueTxt.getText().toString());
        // After an answer, the options are disabled so the same question cannot be scored twice.
        assertFalse(e.option1View.isEnabled());
        e.nextButton.performClick();
        assertEquals("2 / 5", e.questionCounterTxt.getText().toString());
        assertEquals(View.VISIBLE, e.favImage.getVisibility());
        // Picks A, or B if A is the correct answer, so this answer is always wrong.
        option(e, e.answerText.equals("A") ? "B" : "A").performClick();
        assertEquals("1", e.falseTxt.getText().toString());
        // Answered: the jokers go, the favourite stays.
        assertEquals(View.INVISIBLE, e.fiftyFiftyImage.getVisibility());
        assertEquals(View.VISIBLE, e.favImage.getVisibility());
        e.backImage.performClick();
        // Going back shows the earlier question again. The following next then returns to question
        // 2.
        assertEquals("1 / 5", e.questionCounterTxt.getText().toString());
        e.nextButton.performClick();
        // Favourite and report.
        String fav = e.favFlag;
        e.favImage.performClick();
        // favFlag changes on every click; only its change is checked, not its value.
        assertFalse(fav.equals(e.favFlag));
        e.wrongButton.performClick();
        // The first report reason is chosen. The confirmation arrives as a toast after the network
        // reply.
        shadowOf(dialog()).clickOnItem(0);
        waitToast(s(R.string.exam_wq_ok));
        // Drawing pad.
        e.viewBinding.visibilityButton.performClick();
        assertEquals(View.VISIBLE, e.viewBinding.menuPanel.getVisibility());
        e.viewBinding.sizeButton.performClick();
        assertEquals(View.VISIBLE, e.viewBinding.answerPanel.getVisibility());
        // Finish from the last question.
        while (!e.nextButton.getTag().toString().contains("Bitir")) e.nextButton.performClick();
        e.nextButton.performClick();
        Intent result = next(e);
        assertEquals(RandomExamResult.class.getName(), result.getComponent().getClassName());
        // One right, one wrong and three blank make up the five questions of the limit.
        assertEquals("1", result.getStringExtra("ds"));
        assertEquals("1", result.getStringExtra("ys"));
        assertEquals("3", result.getStringExtra("bos"));
        assertEquals("10", result.getStringExtra("point"));
        // The review list stores one entry for every question, answered or not, which is five
        // here.
        assertEquals(5, new JSONArray(ctx.getSharedPreferences("random_question_review", 0).getString("items", "")).length());
        assertTrue(e.isFinishing());
    }

    @Test
    public void leavingTheExamAsksFirst() {
        signIn(ZEYNEP); // server balance 1, below the cost; the app checks only its own count
        PreferenceStore.putString(ctx, "joker", "12");
        Intent in = new Intent(ctx, RandomExam.class).putExtra("limit", "5").putExtra("cat", "2");
        RandomExam e = launch(RandomExam.class, in);
        waitFor(() -> "1 / 5".equals(e.questionCounterTxt.getText().toString()));
        // The server-side count has reached 0 even though the exam was allowed to start on the
        // local count of 12.
        assertEquals(0, userinfo(ZEYNEP).optInt("joker"));
        e.exitImage.performClick();
        // On the exit dialog the positive button keeps the user in the exam, so no activity is
        // started.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(null, shadowOf(e).getNextStartedActivity());
        e.onBackPressed();
        // From the back-press dialog, the negative button leaves the exam for the category picker.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(RandomCategories.class.getName(), nextClass(e));
    }

    /**
     * Builds a result with 3 right, 1 wrong and 1 blank. Only the elapsed seconds vary between
     * callers.
     */
    static Intent resultIntent(String saniye) {
        return new Intent(RuntimeEnvironment.getApplication(), RandomExamResult.class).putExtra("ds", "3").putExtra("ys", "1")
                .putExtra("bos", "1").putExtra("cat", "1").putExtra("point", "10").putExtra("saniye", saniye);
    }

    @Test
    public void resultScoresSendsOnceAndOpensTheReview() {
        // answerdata holds the chosen letter for each question id.
        ctx.getSharedPreferences("answerdata", 0).edit().putString("1", "A").putString("2", "C").apply();
        int before = userinfo(AYSE).optInt("examcount");
        RandomExamResult r = launch(RandomExamResult.class, resultIntent("75"));
        // 30 matches the 3 correct answers times the point extra of 10.
        assertEquals("30", r.marktxt.getText().toString());
        assertEquals("Doğru: 3", r.sn_ds.getText().toString());
        // 75 seconds is shown as 0 hours, 1 minute and 15 seconds, each part padded to two digits.
        assertEquals("00:01:15", r.saat.getText() + ":" + r.dakika.getText() + ":" + r.saniye.getText());
        assertEquals(1, r.donutView.emptyCount);
        // The upload adds exactly one exam to the server's examcount.
        waitFor(() -> userinfo(AYSE).optInt("examcount") == before + 1);
        assertTrue(MobileAds.events.contains("banner stand-in-banner"));
        r.sorular.performClick();
        Intent review = next(r);
        assertEquals(ListQuestions.class.getName(), review.getComponent().getClassName());
        assertTrue(review.hasExtra("random_review"));
        // Seeds the review list directly with one question whose answer A matches the stored
        // answer for id 1, so that option is drawn as correct.
        ctx.getSharedPreferences("random_question_review", 0).edit().putString("items", "[{\"id\":\"1\",\"question\":\"<p>S</p>\","
                + "\"answer\":\"A\",\"opt1\":\"3/8\",\"opt2\":\"b\",\"opt3\":\"c\",\"opt4\":\"d\",\"opt5\":\"e\"}]").commit();
        ListQuestions l = launch(ListQuestions.class, review);
        assertEquals("✔ 3/8", l.opt1View.getText().toString());
        assertEquals(R.drawable.oval_opt_true, bg(l.optLayout1));
        l.onBackPressed();
        Intent again = next(l);
        assertEquals(RandomExamResult.class.getName(), again.getComponent().getClassName());
        // Returning from the review passes saniye "0", which is the value the result screen treats
        // as already uploaded.
        assertEquals("0", again.getStringExtra("saniye"));
        // Back from the review (saniye "0"): shown again, not sent again.
        RandomExamResult back = launch(RandomExamResult.class, again);
        settle();
        // Waiting lets any second upload finish; examcount is still the count from the first
        // upload.
        assertEquals(before + 1, userinfo(AYSE).optInt("examcount"));
        back.bitir.performClick();
        // Finishing from the result screen returns to the category picker.
        assertEquals(RandomCategories.class.getName(), nextClass(back));
    }
}
