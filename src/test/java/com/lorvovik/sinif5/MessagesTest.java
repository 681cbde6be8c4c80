/*
 * Drives the notifications list and the send-question form through their public fields and checks
 * what each screen shows or refuses. Each test starts its screen with launch and, where a reply
 * comes from the network, waits for it before asserting. The send test walks the form's checks in
 * a fixed order, filling one more requirement before each click, and ends with a successful send.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.lorvovik.sinif5.aktivite.Notifications;
import com.lorvovik.sinif5.aktivite.SendQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PreferenceStore;

/** The notifications list and sending a question. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {
    { userinfo = false; }

    @Test
    public void notificationsShowOneRowEach() {
        Notifications n = launch(Notifications.class);
        // The adapter is set only after the reply arrives, so waiting here keeps the count check
        // below from running against a null adapter.
        waitFor(() -> n.listView.getAdapter() != null);
        assertEquals(2, n.listView.getAdapter().getCount());
        View row = n.listView.getAdapter().getView(0, null, n.listView);
        assertEquals("Şans Çarkı", text(row, R.id.tv_title));
        // The subtitle must match character for character, including the two trailing newlines.
        assertEquals("Her gün çarkı çevir, joker ve puan kazan.\n\n", text(row, R.id.tv_subtitle));
        assertEquals("02.09.2025", text(row, R.id.tv_date));
        assertEquals("Hoş geldin!", text(n.listView.getAdapter().getView(1, null, n.listView), R.id.tv_title));
    }

    @Test
    public void notificationsOfAnUnknownUserStayEmpty() throws Exception {
        // An apicode the server does not recognise; the screen is expected never to build an
        // adapter.
        PreferenceStore.putString(ctx, "apicode", "no-such-code");
        Notifications n = launch(Notifications.class);
        // Nothing can be awaited when the expected outcome is that nothing happens, so this gives
        // a short fixed pause for any reply before asserting.
        settle(50);
        assertNull(n.listView.getAdapter());
        assertTrue(n.liste.isEmpty());
    }

    @Test
    public void sendQuestionChecksAndSends() {
        SendQuestion q = launch(SendQuestion.class);
        q.sendButton.performClick();
        // With every field empty, the first refusal appears as an error on the question field
        // rather than as a toast.
        assertEquals(ctx.getString(R.string.reg_tv_err), q.questionInput.getError().toString());
        EditText[] fields = {q.questionInput, q.option1Input, q.option2Input, q.option3Input, q.option4Input, q.option5Input};
        String[] texts = {"Hangisi bir kesirdir?", "üç bölü dört", "yedi tane", "on iki", "beş artı", "sekiz eksi"};
        for (int i = 0; i < 6; i++) fields[i].setText(texts[i]);
        q.sendButton.performClick();
        // Once all six fields are filled, the next refusal is the missing correct-answer letter.
        assertEquals(ctx.getString(R.string.sq_err_ans), toast());
        q.trueAnswerView.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The first item of the answer picker corresponds to the letter "A".
        shadowOf(picker).clickOnItem(0);
        assertEquals("A", q.trueAnswerView.getText().toString());
        q.sendButton.performClick();
        // Even with an answer chosen, sending stays refused until the check box is ticked.
        assertEquals(ctx.getString(R.string.sq_err_check), toast());
        q.checkButton.performClick();
        assertEquals(R.drawable.check_on, src(q.checkImage));
        q.sendButton.performClick();
        // The success toast follows a network round trip, so the test waits for it instead of
        // reading it at once.
        waitToast(ctx.getString(R.string.sq_ok));
        // A successful send clears all six text fields and the chosen letter, ready for the next
        // question.
        for (EditText f : fields) assertEquals("", f.getText().toString());
        assertEquals("", q.trueAnswerView.getText().toString());
    }
}
