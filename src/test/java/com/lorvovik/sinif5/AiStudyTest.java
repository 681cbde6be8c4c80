/*
 * Robolectric tests of the AI lesson and AI test flows. Ad loads fail before every test and are
 * restored after, so no rewarded ad is ever available and a short quota ends in a toast. study
 * opens the study screen, types a topic and taps create. The tests then follow the started intents
 * into the result, history and generated-exam screens, and check the stored history and quota.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.AiGeneratedExamActivity;
import com.lorvovik.sinif5.aktivite.AiHistoryActivity;
import com.lorvovik.sinif5.aktivite.AiSubjectResultActivity;
import com.lorvovik.sinif5.aktivite.AiSubjectStudyActivity;
import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.ListQuestions;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HistoryStorage;
import unnamed.SaveExamTask;

/** AI lessons (ai subject_lesson): study screen → result → refine, history; the test screen's AI button. */
@RunWith(RobolectricTestRunner.class)
public class AiStudyTest extends AppTestBase {
    { userinfo = false; }

    /**
     * Without a loaded rewarded ad, StudyClickListener falls through to the daily-limit toast.
     */
    @Before
    public void adsFail() {
        MobileAds.loadsFail = true;
    }

    @After
    public void adsLoad() {
        MobileAds.loadsFail = false;
    }

    AiSubjectStudyActivity study(String topic) {
        AiSubjectStudyActivity a = launch(AiSubjectStudyActivity.class);
        ((EditText) a.findViewById(R.id.topic_input)).setText(topic);
        a.findViewById(R.id.create_lesson).performClick();
        return a;
    }

    @Test
    public void lessonIsShownRefinedAndSaved() throws Exception {
        // The create label changes to a preparing text while the request runs.
        AiSubjectStudyActivity a = study("Kesirler");
        assertEquals("Hazırlanıyor...", text(a, R.id.create_lesson));
        Intent shown = next(a);
        assertEquals(AiSubjectResultActivity.class.getName(), shown.getComponent().getClassName());
        // One lesson at the default length adds 500 to the day's used count.
        assertEquals(500, ctx.getSharedPreferences("ai_subject_quota", 0).getInt("used", 0));
        AiSubjectResultActivity r = launch(AiSubjectResultActivity.class, shown);
        assertEquals("Kesirler", text(r, R.id.result_title));
        // The result screen shows the topic as title, the lesson's subject line and the content.
        assertEquals("Matematik konu anlatımı", text(r, R.id.result_subtitle));
        assertTrue(text(r, R.id.result_content).startsWith("Kesirler\n\nBir bütünün eş parçalarından"));
        // Refine changes its label while working, shows the renewed toast, then offers to refine
        // again.
        r.findViewById(R.id.refine_lesson).performClick();
        assertEquals("Düzenleniyor...", text(r, R.id.refine_lesson));
        waitToast("Konu anlatımı yenilendi.");
        assertEquals("Tekrar Düzenle", text(r, R.id.refine_lesson));
        // The history entry under the intent's history_id is a subject entry whose content equals
        // the refined text on screen.
        JSONObject saved = HistoryStorage.find(ctx, shown.getStringExtra("history_id"));
        assertEquals("subject", saved.getString("type"));
        assertEquals(text(r, R.id.result_content), saved.getString("content"));
    }

    @Test
    public void quotaRefusesPastTheDay() {
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        // Today's date in yyyyMMdd form (Locale.US) with 600 words used makes the next lesson
        // exceed the quota.
        ctx.getSharedPreferences("ai_subject_quota", 0).edit().putString("date", today).putInt("used", 600).commit();
        AiSubjectStudyActivity a = study("Kesirler");
        assertEquals("Günlük konu anlatımı hakkın doldu. Yarın tekrar dene.", toast());
        // After the refusal the create label is back to its idle text.
        assertEquals("Konu Anlatımı Oluştur", text(a, R.id.create_lesson));
    }

    @Test
    public void historyReopensItemsAndClears() {
        // Saves an AI test with one question directly, before any lesson is made through the
        // screen.
        new SaveExamTask(ctx, "Kesirler - Matematik", "[{\"question\":\"1/2 nedir?\",\"options\":{\"A\":\"yarım\",\"B\":\"bir\",\"C\":\"iki\",\"D\":\"sıfır\"},\"answer\":\"A\",\"explanation\":\"Yarım.\"}]", 0).run();
        Intent lesson = next(study("Kesirler"));
        AiHistoryActivity h = launch(AiHistoryActivity.class);
        LinearLayout list = h.findViewById(R.id.history_list);
        // The later-saved lesson is listed first and the test second.
        assertEquals(2, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Konu Anlatımı\nKesirler\n"));
        assertTrue(((TextView) list.getChildAt(1)).getText().toString().startsWith("AI Test\nKesirler - Matematik\n"));
        list.getChildAt(0).performClick();
        // Tapping the lesson entry reopens it with the same history_id.
        assertEquals(lesson.getStringExtra("history_id"), shadowOf(h).getNextStartedActivity().getStringExtra("history_id"));
        list.getChildAt(1).performClick();
        Intent test = shadowOf(h).getNextStartedActivity();
        AiGeneratedExamActivity e = launch(AiGeneratedExamActivity.class, test);
        // The saved test opens on question 1 of 1 with no answers counted.
        assertEquals("1 / 1   Doğru: 0  Yanlış: 0", text(e, R.id.question_counter));
        h.findViewById(R.id.clear_history).performClick();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, h.findViewById(R.id.empty_state).getVisibility());
        // A cleared item can no longer be opened.
        AiGeneratedExamActivity gone = launch(AiGeneratedExamActivity.class, test);
        // The exam screen shows its failure counter text and a read-error toast for the cleared
        // item.
        assertEquals("Test hazırlanamadı", text(gone, R.id.question_counter));
        assertEquals("AI testi okunamadı.", toast());
    }

    @Test
    public void examAiButtonReadsNoTextThenSolutionDialog() {
        Exam e = exam(null);
        // The question area fills the width, so its picture is taken; the recognizer finds no text on it.
        View area = e.findViewById(R.id.webviewll1), page = (View) area.getParent();
        // Checks that the question area spans the page's inner width before the AI button is
        // tapped.
        assertEquals(page.getWidth() - page.getPaddingLeft() - page.getPaddingRight(), area.getWidth());
        assertTrue(e.questionView.getWidth() > 0 && e.questionView.getHeight() > 0);
        e.findViewById(R.id.btnYapayZekayaSor).performClick();
        // idle lets the recognizer's work finish before the toast is read.
        idle();
        assertEquals("Soru okunamadı.", toast());
        // With a recognized text the bank's solution fills the dialog; an unknown one gets the reason.
        e.showAiSolution(Html.fromHtml(e.questionText).toString());
        AlertDialog d = dialog();
        assertEquals("Yapay Zeka Cevabı", title(d));
        // The dialog is filled asynchronously, so the test waits for the message to start with the
        // correct answer's letter.
        waitFor(() -> shadowOf(d).getMessage().toString().startsWith("Doğru cevap: " + e.answerText + ") "));
        e.showAiSolution("uzay gemisi roket");
        AlertDialog d2 = dialog();
        waitFor(() -> "Soru bankada bulunamadı.".equals(shadowOf(d2).getMessage().toString()));
        // The review screen's AI button likewise.
        ListQuestions l = launch(ListQuestions.class, new Intent(ctx, ListQuestions.class).putExtra("tid", "4")
                .putExtra("ds", "0").putExtra("ys", "0").putExtra("bos", "5").putExtra("point", "10").putExtra("saniye", "0"));
        // Waits until the first option's text has loaded from the review request.
        waitFor(() -> "3/8".equals(l.opt1Text));
        l.solutionAiButton.performClick();
        AlertDialog d3 = dialog();
        // The review AI button fills its dialog the same way, starting with option A.
        waitFor(() -> shadowOf(d3).getMessage().toString().startsWith("Doğru cevap: A) 3/8."));
    }
}
