package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.ListQuestions;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExam;
import com.lorvovik.sinif5.aktivite.RandomExamResult;
import com.lorvovik.sinif5.models.RandomCategory;

import org.json.JSONArray;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.ApiServer;
import unnamed.PreferenceStore;

/** The random quiz: picker, exam, result; against the stand-in server as Ayşe. */
@RunWith(RobolectricTestRunner.class)
public class RandomQuizTest {
    static final String AYSE = "seed-ayse-0001";
    ApiServer server;
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        server = ApiServer.start(0);
        System.setProperty("sinif5.api", server.baseUrl());
        MobileAds.events.clear();
        MobileAds.loadsFail = false;
        signIn(server, AYSE);
    }

    @After
    public void down() {
        server.stop();
    }

    /** As the app's start does: the userinfo reply goes key by key into the preferences. */
    static JSONObject signIn(ApiServer server, String apicode) {
        JSONObject info = userinfo(server, apicode);
        Context ctx = RuntimeEnvironment.getApplication();
        PreferenceStore.putString(ctx, "apicode", apicode);
        for (Iterator<String> it = info.keys(); it.hasNext(); ) {
            String key = it.next();
            PreferenceStore.putString(ctx, key, info.optString(key));
        }
        return info;
    }

    static JSONObject userinfo(ApiServer server, String apicode) {
        try (InputStream in = new URL(server.baseUrl() + "/5/api/index2.php?get=userinfo&apicode=" + apicode).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void settle() {
        for (int i = 0; i < 30; i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    RandomCategories picker() {
        RandomCategories a = Robolectric.buildActivity(RandomCategories.class).setup().get();
        waitFor(() -> a.grid.getAdapter() != null && a.grid.getAdapter().getCount() == 3);
        return a;
    }

    @Test
    public void pickerTogglesCountsAndStartsTheExam() {
        RandomCategories a = picker();
        assertEquals("Rastgele test çözmek 3 joker harcar. Jokerlerin: 12", a.notyazi.getText().toString());
        a.grid.performItemClick(null, 0, 0);
        assertEquals("1", ((RandomCategory) a.items.get(0)).getSelected());
        a.grid.performItemClick(null, 2, 2);
        a.grid.performItemClick(null, 2, 2);
        assertEquals("0", ((RandomCategory) a.items.get(2)).getSelected());
        a.kacsoru.performClick();
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("10", a.questionLimit);
        a.btngo.performClick();
        Intent exam = next(a);
        assertEquals(RandomExam.class.getName(), exam.getComponent().getClassName());
        assertEquals("10", exam.getStringExtra("limit"));
        assertEquals("1", exam.getStringExtra("cat"));
    }

    @Test
    public void startIsRefusedWithoutCategoryCountOrJokers() {
        RandomCategories a = picker();
        a.btngo.performClick();
        assertEquals(s(R.string.rndcat_alert_select), toast());
        a.grid.performItemClick(null, 1, 1);
        a.btngo.performClick();
        assertEquals(s(R.string.rndcat_alert_select_ques), toast());
        a.questionLimit = "5";
        PreferenceStore.putString(ctx, "joker", "2");
        a.btngo.performClick();
        assertEquals(s(R.string.exam_alert_jokererr), toast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pickerBarsAndBack() {
        String[] targets = {"MainActivity", "Categories", "Leaderboard", "EarnJoker", "MainActivity", "Settings"};
        int[] ids = {R.id.bar_main, R.id.bar_categories, R.id.bar_leaderboard, R.id.bar_profile, R.id.bar_back, R.id.bat_settings};
        for (int i = 0; i < ids.length; i++) {
            RandomCategories a = Robolectric.buildActivity(RandomCategories.class).setup().get();
            a.findViewById(ids[i]).performClick();
            assertTrue(next(a).getComponent().getClassName().endsWith("." + targets[i]));
        }
        RandomCategories a = Robolectric.buildActivity(RandomCategories.class).setup().get();
        a.onBackPressed();
        assertTrue(next(a).getComponent().getClassName().endsWith(".MainActivity"));
    }

    TextView option(RandomExam e, String letter) {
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
        RandomExam e = Robolectric.buildActivity(RandomExam.class, in).setup().get();
        waitFor(() -> "1 / 5".equals(e.questionCounterTxt.getText().toString()));
        assertEquals("12", e.jokerCountTxt.getText().toString());
        assertTrue(e.option1View.getText().toString().startsWith("A) "));
        // Fifty-fifty: two options stay (the answer and one wrong one); costs 2 jokers.
        e.fiftyFiftyImage.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> e.fiftyFiftyImage.getVisibility() == View.INVISIBLE);
        assertEquals(2, shownOptions(e));
        assertEquals(View.VISIBLE, option(e, e.answerText).getVisibility());
        assertEquals("10", e.jokerCountTxt.getText().toString());
        // Audience: the vote dialog; costs 2 more.
        e.audienceImage.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> e.audienceImage.getVisibility() == View.INVISIBLE);
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith(s(R.string.seyirci_metin)));
        assertEquals("8", PreferenceStore.getString(ctx, "joker"));
        // Right answer, then a wrong one on the next question.
        option(e, e.answerText).performClick();
        assertEquals("1", e.trueTxt.getText().toString());
        assertFalse(e.option1View.isEnabled());
        e.nextButton.performClick();
        assertEquals("2 / 5", e.questionCounterTxt.getText().toString());
        assertEquals(View.VISIBLE, e.favImage.getVisibility());
        option(e, e.answerText.equals("A") ? "B" : "A").performClick();
        assertEquals("1", e.falseTxt.getText().toString());
        e.backImage.performClick();
        assertEquals("1 / 5", e.questionCounterTxt.getText().toString());
        e.nextButton.performClick();
        // Favourite and report.
        String fav = e.favFlag;
        e.favImage.performClick();
        assertFalse(fav.equals(e.favFlag));
        e.wrongButton.performClick();
        shadowOf(dialog()).clickOnItem(0);
        waitFor(() -> s(R.string.exam_wq_ok).equals(toast()));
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
        assertEquals("1", result.getStringExtra("ds"));
        assertEquals("1", result.getStringExtra("ys"));
        assertEquals("3", result.getStringExtra("bos"));
        assertEquals("10", result.getStringExtra("point"));
        assertEquals(5, new JSONArray(ctx.getSharedPreferences("random_question_review", 0).getString("items", "")).length());
        assertTrue(e.isFinishing());
    }

    @Test
    public void leavingTheExamAsksFirst() {
        Intent in = new Intent(ctx, RandomExam.class).putExtra("limit", "5").putExtra("cat", "2");
        RandomExam e = Robolectric.buildActivity(RandomExam.class, in).setup().get();
        waitFor(() -> "1 / 5".equals(e.questionCounterTxt.getText().toString()));
        e.exitImage.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(null, shadowOf(e).getNextStartedActivity());
        e.onBackPressed();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(RandomCategories.class.getName(), next(e).getComponent().getClassName());
    }

    static Intent resultIntent(String saniye) {
        return new Intent(RuntimeEnvironment.getApplication(), RandomExamResult.class).putExtra("ds", "3").putExtra("ys", "1")
                .putExtra("bos", "1").putExtra("cat", "1").putExtra("point", "10").putExtra("saniye", saniye);
    }

    @Test
    public void resultScoresSendsOnceAndOpensTheReview() {
        ctx.getSharedPreferences("answerdata", 0).edit().putString("1", "A").putString("2", "C").apply();
        int before = userinfo(server, AYSE).optInt("examcount");
        RandomExamResult r = Robolectric.buildActivity(RandomExamResult.class, resultIntent("75")).setup().get();
        assertEquals("30", r.marktxt.getText().toString());
        assertEquals("Doğru: 3", r.sn_ds.getText().toString());
        assertEquals("00:01:15", r.saat.getText() + ":" + r.dakika.getText() + ":" + r.saniye.getText());
        assertEquals(1, r.donutView.emptyCount);
        waitFor(() -> userinfo(server, AYSE).optInt("examcount") == before + 1);
        assertTrue(MobileAds.events.contains("banner stand-in-banner"));
        r.sorular.performClick();
        Intent review = next(r);
        assertEquals(ListQuestions.class.getName(), review.getComponent().getClassName());
        assertTrue(review.hasExtra("random_review"));
        // Back from the review (saniye "0"): shown again, not sent again.
        RandomExamResult back = Robolectric.buildActivity(RandomExamResult.class, resultIntent("0")).setup().get();
        settle();
        assertEquals(before + 1, userinfo(server, AYSE).optInt("examcount"));
        back.bitir.performClick();
        assertEquals(RandomCategories.class.getName(), next(back).getComponent().getClassName());
    }
}
