/*
 * Exercises favourite practice in FavQuestions and the wrong-answer notebook in
 * WrongQuestionsActivity. The account has one favourite, whose answer is "2/9"; it is answered
 * wrong, reported and unfavourited, and after that the screen closes with a toast. For the
 * notebook, two items are saved through WrongQuestionStorage, the screen is opened from the home
 * menu, and they are practised until the notebook is empty; each right answer removes an item. q()
 * builds the questions that are saved.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.lorvovik.sinif5.aktivite.FavQuestions;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.WrongQuestionsActivity;
import com.lorvovik.sinif5.models.CategoryQuestions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WrongQuestionStorage;

/** Favourite practice and the wrong-answer notebook, as Ayşe (favourite: q2, "2/9"). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTestBase {

    @Test
    public void favouritesAreAnsweredReportedAndRemoved() {
        FavQuestions f = launch(FavQuestions.class);
        // The favourite questions load asynchronously, and "1 / 1" shows that there is a single
        // favourite.
        waitFor(() -> "1 / 1".equals(f.questionCountText.getText().toString()));
        assertEquals("2/9", f.answerValue);
        // option2 is wrong, and option3 holds the right answer "2/9", so both get marked and the
        // wrong count becomes 1.
        f.option2View.performClick();
        assertEquals(R.drawable.oval_opt_false, bg(f.option2View));
        assertEquals(R.drawable.oval_opt_true, bg(f.option3View));
        assertEquals("1", f.falseCountText.getText().toString());

        f.wrongButton.performClick();
        shadowOf(dialog()).clickOnItem(0);
        waitToast(s(R.string.exam_wq_ok));
        f.favoriteButton.performClick();
        // favFlag changes at once, but the stored favourites list empties only after the server
        // call.
        assertEquals("0", f.favFlag);
        waitFor(() -> get("favquestions", AYSE, "").optJSONArray("favquestions").length() == 0);

        f.onBackPressed();
        assertFalse(f.isFinishing());
        // As in the exam, the negative button of the leave dialog is the one that closes the
        // screen.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(f.isFinishing());

        // With no favourites left the screen says so and closes.
        FavQuestions empty = launch(FavQuestions.class);
        // Now that the favourites list is empty, a new screen closes itself and shows a toast.
        waitFor(empty::isFinishing);
        assertEquals("Henüz favori sorun yok.", toast());
    }

    /**
     * opts needs at least five entries, since all five are read by index.
     */
    CategoryQuestions q(String id, String answer, String... opts) {
        CategoryQuestions c = new CategoryQuestions();
        c.setId(id);
        c.setQuestion("<p>Soru " + id + "</p>");
        c.setAnswer(answer);
        c.setOpt1(opts[0]); c.setOpt2(opts[1]); c.setOpt3(opts[2]); c.setOpt4(opts[3]); c.setOpt5(opts[4]);
        return c;
    }

    @Test
    public void wrongNotebookPractisesAndEmpties() throws Exception {
        // Item 3 has answer D, chosen A, subject math and an "eyoktur" fifth option. Item 7 has
        // answer A, chosen B, subject turkish.
        WrongQuestionStorage.saveItem(ctx, q("3", "D", "a", "b", "c", "d", "eyoktur"), "A", "math");
        WrongQuestionStorage.saveItem(ctx, q("7", "A", "x", "y", "z", "t", "u"), "B", "turkish");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.mode_fav).performClick();
        Intent open = next(main);
        assertEquals("WrongQuestionsActivity", screen(open));

        WrongQuestionsActivity w = launch(WrongQuestionsActivity.class, open);
        // The hint shows B, so item 7, the one saved last, is shown first.
        assertEquals("1 / 2", text(w, R.id.exam_ques_txt));
        assertEquals("Önceki cevabın: B", w.reviewHintView.getText().toString());
        // A wrong answer: the right one is shown and the question stays.
        w.option2View.performClick();
        assertEquals(R.drawable.oval_opt_false, bg(w.option2View));
        assertEquals(R.drawable.oval_opt_true, bg(w.option1View));
        assertFalse(w.option1View.isEnabled());
        w.findViewById(R.id.exam_next).performClick();
        // The next item is 3, whose fifth option "eyoktur" is hidden.
        assertEquals(View.INVISIBLE, w.option5View.getVisibility());
        // A right answer takes it out of the notebook.
        w.option4View.performClick();
        assertEquals("Harika! Doğru yaptın, bu soru defterden çıktı.", toast());
        assertEquals(1, ctx.getSharedPreferences("adventure_path", 0).getInt("daily_wrong_fixed", 0));
        w.findViewById(R.id.exam_previous).performClick();
        // Only item 7 is left, so the counter now reads "1 / 1".
        assertEquals("1 / 1", text(w, R.id.exam_ques_txt));

        w.findViewById(R.id.wrong_ai).performClick();
        Intent ai = next(w);
        assertEquals("AiTestCreatorActivity", screen(ai));
        // The AI button sends no lesson extra and a fixed topic, even though the item left is
        // turkish.
        assertEquals(null, ai.getStringExtra("lesson"));
        assertEquals("Yanlış yaptığım sorulara benzer tekrar", ai.getStringExtra("topic"));

        // Answering item 7 with A empties the notebook, so the empty view appears and storage
        // holds 0 items.
        w.option1View.performClick();
        assertEquals(View.VISIBLE, w.findViewById(R.id.wrong_empty).getVisibility());
        assertEquals(0, WrongQuestionStorage.loadItems(ctx).length());
        w.findViewById(R.id.bar_back).performClick();
        assertEquals("MainActivity", screen(next(w)));
    }
}
