package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;
import unnamed.HistoryStorage;
import unnamed.PreferenceStore;
import unnamed.SaveExamTask;

/** AI lessons (ai subject_lesson): study screen → result → refine, history; the test screen's AI button. */
@RunWith(RobolectricTestRunner.class)
public class AiStudyTest {
    ApiServer server;
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        server = ApiServer.start(0);
        System.setProperty("sinif5.api", server.baseUrl());
        PreferenceStore.putString(ctx, "apicode", "seed-ayse-0001");
        MobileAds.loadsFail = true;
    }

    @After
    public void down() {
        server.stop();
        MobileAds.loadsFail = false;
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    AiSubjectStudyActivity study(String topic) {
        AiSubjectStudyActivity a = Robolectric.buildActivity(AiSubjectStudyActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.topic_input)).setText(topic);
        a.findViewById(R.id.create_lesson).performClick();
        return a;
    }

    @Test
    public void lessonIsShownRefinedAndSaved() throws Exception {
        AiSubjectStudyActivity a = study("Kesirler");
        assertEquals("Hazırlanıyor...", text(a, R.id.create_lesson));
        Intent shown = next(a);
        assertEquals(AiSubjectResultActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(500, ctx.getSharedPreferences("ai_subject_quota", 0).getInt("used", 0));
        AiSubjectResultActivity r = Robolectric.buildActivity(AiSubjectResultActivity.class, shown).setup().get();
        assertEquals("Kesirler", text(r, R.id.result_title));
        assertEquals("Matematik konu anlatımı", text(r, R.id.result_subtitle));
        assertTrue(text(r, R.id.result_content).startsWith("Kesirler\n\nBir bütünün eş parçalarından"));
        r.findViewById(R.id.refine_lesson).performClick();
        assertEquals("Düzenleniyor...", text(r, R.id.refine_lesson));
        waitFor(() -> "Konu anlatımı yenilendi.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Tekrar Düzenle", text(r, R.id.refine_lesson));
        JSONObject saved = HistoryStorage.find(ctx, shown.getStringExtra("history_id"));
        assertEquals("subject", saved.getString("type"));
        assertEquals(text(r, R.id.result_content), saved.getString("content"));
    }

    @Test
    public void quotaRefusesPastTheDay() {
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        ctx.getSharedPreferences("ai_subject_quota", 0).edit().putString("date", today).putInt("used", 600).commit();
        AiSubjectStudyActivity a = study("Kesirler");
        assertEquals("Günlük konu anlatımı hakkın doldu. Yarın tekrar dene.", ShadowToast.getTextOfLatestToast());
        assertEquals("Konu Anlatımı Oluştur", text(a, R.id.create_lesson));
    }

    @Test
    public void historyReopensItemsAndClears() {
        new SaveExamTask(ctx, "Kesirler - Matematik", "[{\"question\":\"1/2 nedir?\",\"options\":{\"A\":\"yarım\",\"B\":\"bir\",\"C\":\"iki\",\"D\":\"sıfır\"},\"answer\":\"A\",\"explanation\":\"Yarım.\"}]", 0).run();
        Intent lesson = next(study("Kesirler"));
        AiHistoryActivity h = Robolectric.buildActivity(AiHistoryActivity.class).setup().get();
        LinearLayout list = h.findViewById(R.id.history_list);
        assertEquals(2, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("Konu Anlatımı\nKesirler\n"));
        assertTrue(((TextView) list.getChildAt(1)).getText().toString().startsWith("AI Test\nKesirler - Matematik\n"));
        list.getChildAt(0).performClick();
        assertEquals(lesson.getStringExtra("history_id"), shadowOf(h).getNextStartedActivity().getStringExtra("history_id"));
        list.getChildAt(1).performClick();
        Intent test = shadowOf(h).getNextStartedActivity();
        AiGeneratedExamActivity e = Robolectric.buildActivity(AiGeneratedExamActivity.class, test).setup().get();
        assertEquals("1 / 1   Doğru: 0  Yanlış: 0", text(e, R.id.question_counter));
        h.findViewById(R.id.clear_history).performClick();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, h.findViewById(R.id.empty_state).getVisibility());
        // A cleared item can no longer be opened.
        AiGeneratedExamActivity gone = Robolectric.buildActivity(AiGeneratedExamActivity.class, test).setup().get();
        assertEquals("Test hazırlanamadı", text(gone, R.id.question_counter));
        assertEquals("AI testi okunamadı.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void examAiButtonReadsNoTextThenSolutionDialog() {
        Intent in = new Intent(ctx, Exam.class).putExtra("id", "4").putExtra("questime", "30").putExtra("point", "10");
        Exam e = Robolectric.buildActivity(Exam.class, in).setup().get();
        waitFor(() -> "1 / 5".equals(e.questionCounterText.getText().toString()));
        // No text is read off the question (here the WebView gives no bitmap at all).
        e.findViewById(R.id.btnYapayZekayaSor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Soru okunamadı.", ShadowToast.getTextOfLatestToast());
        // With a recognized text the bank's solution fills the dialog; an unknown one gets the reason.
        e.showAiSolution(Html.fromHtml(e.questionText).toString());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yapay Zeka Cevabı", shadowOf(d).getTitle().toString());
        waitFor(() -> shadowOf(d).getMessage().toString().startsWith("Doğru cevap: " + e.answerText + ") "));
        e.showAiSolution("uzay gemisi roket");
        AlertDialog d2 = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> "Soru bankada bulunamadı.".equals(shadowOf(d2).getMessage().toString()));
    }
}
