/*
 * Drives the Exam screen through a full test, the question timer, leaving, jokers, reporting,
 * favouriting and the drawing pad, then checks its views, its SharedPreferences and the Intent it
 * starts next. Each test opens the screen with exam("math") and reads the option views, whose tags
 * hold the option letter that is compared with answerText. The joker count of 12 and the
 * favourites list come from the account that AppTestBase prepares. Many checks go through waitFor
 * because jokers, reports and favourites only show up after asynchronous work.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.divyanshu.draw.widget.DrawView;
import com.lorvovik.sinif5.aktivite.Exam;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.WrongQuestionStorage;

/** Taking a test (Kesirler Testi: 5 questions, 30 s each, 10 points), as Ayşe unless said. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends AppTestBase {

    /**
     * Returns the options in the order opt1 to opt5, so option() picks the earliest one that
     * matches.
     */
    TextView[] options(Exam e) {
        return new TextView[]{e.opt1View, e.opt2View, e.opt3View, e.opt4View, e.opt5View};
    }

    /** The option with the right letter, or (right = false) the first other one shown. */
    TextView option(Exam e, boolean right) {
        // Hidden options are skipped, which covers a fifth option that is not used and the two
        // removed by fifty-fifty. An option is right when its tag equals answerText.
        for (TextView t : options(e)) {
            if (t.getVisibility() == View.VISIBLE && t.getTag().equals(e.answerText) == right) return t;
        }
        // Fails when no visible option fits, for example when a wrong option is asked for and only
        // the right one is visible.
        throw new AssertionError();
    }

    /**
     * Counts the visible options, so a check can confirm that fifty-fifty left exactly two.
     */
    int shown(Exam e) {
        int n = 0;
        for (TextView t : options(e)) if (t.getVisibility() == View.VISIBLE) n++;
        return n;
    }

    @Test
    public void answersAreMarkedCountedAndTheTestEnds() throws Exception {
        ctx.getSharedPreferences("ansdata", 0).edit().putString("99", "+").commit();
        Exam e = exam("math");
        // A new test starts with zero right answers and the account's 12 jokers.
        assertEquals("0", e.trueCountText.getText().toString());
        assertEquals("12", e.jokerCountText.getText().toString());
        // Question 0, 3 and 4 are answered right, question 1 wrong and question 2 is left blank,
        // which should give 3 right, 1 wrong and 1 blank.
        for (int q = 0; q < 5; q++) {
            // When the fifth option's text is "eyoktur" it is hidden, which leaves four choices.
            assertEquals("eyoktur".equals(e.opt5Text) ? View.INVISIBLE : View.VISIBLE, e.opt5View.getVisibility());
            String id = e.currentId;
            // A wrong pick marks both the chosen option and the right one, writes "-" to ansdata
            // and adds an entry to the wrong-answer notebook with the chosen letter and the
            // subject.
            if (q == 1) {
                TextView wrong = option(e, false);
                wrong.performClick();
                assertEquals(R.drawable.oval_opt_false, bg(wrong));
                assertEquals(R.drawable.oval_opt_true, bg(option(e, true)));
                assertEquals("-", ctx.getSharedPreferences("ansdata", 0).getString(id, ""));
                JSONArray saved = WrongQuestionStorage.loadItems(ctx);
                // Index 0 only works if the notebook was empty before this answer.
                assertEquals(id, saved.getJSONObject(0).getString("id"));
                assertEquals(wrong.getTag(), saved.getJSONObject(0).getString("selected"));
                assertEquals("math", saved.getJSONObject(0).getString("subject"));
            } else if (q != 2) {
                TextView right = option(e, true);
                right.performClick();
                assertEquals(R.drawable.oval_opt_true, bg(right));
                // A right answer stores the chosen letter in answerdata, while a wrong one stores
                // "-" in ansdata.
                assertEquals(right.getTag(), ctx.getSharedPreferences("answerdata", 0).getString(id, ""));
                // Once a question is answered its options are locked and fifty-fifty is hidden for
                // it. opt1 is the only option checked.
                assertFalse(e.opt1View.isEnabled());
                assertEquals(View.INVISIBLE, e.fiftyFiftyButton.getVisibility());
            }
            if (q == 0) {
                assertEquals("1", e.trueCountText.getText().toString());
                // Back one and forward again.
                e.findViewById(R.id.exam_next).performClick();
                e.findViewById(R.id.exam_back).performClick();
                assertEquals(id, e.currentId);
            }
            // On question 5 this press ends the test instead of showing a sixth question.
            e.findViewById(R.id.exam_next).performClick();
        }
        // ds, ys and bos hold 3 right, 1 wrong and 1 blank, which add up to the 5 questions. point
        // is the test's 10.
        Intent result = next(e);
        assertEquals("ExamResult", screen(result));
        assertEquals("3", result.getStringExtra("ds"));
        assertEquals("1", result.getStringExtra("ys"));
        assertEquals("1", result.getStringExtra("bos"));
        assertEquals("4", result.getStringExtra("tid"));
        assertEquals("10", result.getStringExtra("point"));
        assertTrue(e.isFinishing());
        // All 5 shown questions count toward daily_questions, but only the 3 right ones count
        // toward math_correct.
        assertEquals(5, ctx.getSharedPreferences("adventure_path", 0).getInt("daily_questions", 0));
        assertEquals(3, ctx.getSharedPreferences("adventure_path", 0).getInt("math_correct", 0));
    }

    @Test
    public void timeUpLeavesTheQuestionBlankAndMovesOn() {
        Exam e = exam("math");
        assertEquals(View.VISIBLE, e.timeBarLayout.getVisibility());
        // 10 s into the 30 s limit the counter shows 20. Another 21 s brings the total to 31,
        // which passes the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("20", e.timeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // When time runs out the screen moves to question 2 and does not count a wrong answer.
        assertEquals("2 / 5", e.questionCounterText.getText().toString());
        assertTrue(e.secondsElapsed >= 30);
        assertEquals("0", e.falseCountText.getText().toString());
    }

    @Test
    public void leavingAsksFirst() {
        Exam e = exam("math");
        // Back does not leave at once; it asks first. The positive button keeps the test open, and
        // the exit icon asks the same question, where the negative button leaves.
        e.onBackPressed();
        assertFalse(e.isFinishing());
        assertEquals(s(R.string.exam_alert), message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(e.isFinishing());
        e.findViewById(R.id.exitexam).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(e.isFinishing());
    }

    @Test
    public void jokersAskThenSpendAndHelp() {
        Exam e = exam("math");
        // Fifty-fifty costs 2 jokers (12 → 10) and leaves two options, one of them the right one.
        // The audience joker costs 2 more (10 → 8), and the server's userinfo must also show 8.
        e.fiftyFiftyButton.performClick();
        assertEquals("Bu joker 2 joker harcar. Kullanmak istiyor musun?", message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> e.fiftyFiftyButton.getVisibility() == View.INVISIBLE);
        assertEquals(2, shown(e));
        assertEquals(View.VISIBLE, option(e, true).getVisibility());
        assertEquals("10", e.jokerCountText.getText().toString());

        e.audienceButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> message(dialog()).startsWith(s(R.string.seyirci_metin)));
        // The audience result lists each letter on its own line followed by a percentage.
        assertTrue(message(dialog()).contains("\nA) %"));
        assertEquals(View.INVISIBLE, e.audienceButton.getVisibility());
        assertEquals("8", e.jokerCountText.getText().toString());
        assertEquals("8", userinfo(AYSE).optString("joker"));
    }

    @Test
    public void tooFewJokersAreRefused() {
        // This account has only 1 joker, which is below the price of 2. Nothing is spent, and
        // every option stays; a hidden "eyoktur" fifth option is counted so the sum is still 5.
        signIn(ZEYNEP);
        Exam e = exam("math");
        e.fiftyFiftyButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitToast(s(R.string.exam_alert_jokererr));
        assertEquals(View.VISIBLE, e.fiftyFiftyButton.getVisibility());
        assertEquals(5, shown(e) + ("eyoktur".equals(e.opt5Text) ? 1 : 0));
        assertEquals("1", e.jokerCountText.getText().toString());
    }

    @Test
    public void reportAndFavourite() throws Exception {
        Exam e = exam("math");
        e.wrongButton.performClick();
        // Item 2 of the report list sends the report, and the exam_wq_ok toast confirms it.
        shadowOf(dialog()).clickOnItem(2);
        waitToast(s(R.string.exam_wq_ok));

        String id = e.currentId;
        // Looks for the "id":"<id>" pair in the stored JSON text, so the test works whether or not
        // the question is already a favourite.
        boolean wasFav = get("favquestions", AYSE, "").toString().contains("\"id\":\"" + id + "\"");
        assertEquals(wasFav ? "1" : "0", e.currentFav);
        // Pressing the button flips the icon to the other state at once. The server list changes
        // later, which is why waitFor is needed.
        e.favButton.performClick();
        assertEquals(wasFav ? R.drawable.exam_fav_add : R.drawable.exam_fav_remove, src(e.favButton));
        waitFor(() -> wasFav != get("favquestions", AYSE, "").toString().contains("\"id\":\"" + id + "\""));
    }

    @Test
    public void drawingPad() {
        Exam e = exam("math");
        View panel = e.findViewById(R.id.drawLayout);
        View sizes = e.findViewById(R.id.sizeLayout);
        DrawView pad = e.findViewById(R.id.draw_view);
        // drawVsbl and drawSize each toggle their panel between VISIBLE and GONE.
        e.findViewById(R.id.drawVsbl).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        e.findViewById(R.id.drawSize).performClick();
        assertEquals(View.VISIBLE, sizes.getVisibility());
        e.findViewById(R.id.drawSize).performClick();
        assertEquals(View.GONE, sizes.getVisibility());

        e.findViewById(R.id.drawColor).performClick();
        // Colour item 1 gives 0xFFE53935, and new strokes use it.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals(0xFFE53935, e.currentColor);
        long t = SystemClock.uptimeMillis();
        // A single down/up pair makes exactly one stroke. Its width of 8 is the default because no
        // size was chosen.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 40, 40, 0));
        assertEquals(1, pad.strokes.size());
        assertEquals(0xFFE53935, pad.strokes.get(0).paint.getColor());
        assertEquals(8f, pad.strokes.get(0).paint.getStrokeWidth(), 0f);
        // Undo removes the stroke, redo brings it back and clear removes everything.
        e.findViewById(R.id.drawUndo).performClick();
        assertEquals(0, pad.strokes.size());
        e.findViewById(R.id.drawRedo).performClick();
        assertEquals(1, pad.strokes.size());
        e.findViewById(R.id.drawClear).performClick();
        assertEquals(0, pad.strokes.size());
        e.findViewById(R.id.drawVsbl).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(R.drawable.ic_write, src(e.findViewById(R.id.drawVsbl)));
    }
}
