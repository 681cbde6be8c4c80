/*
 * Exercises the AI test creator screen while signed in only by the stored apicode, because
 * userinfo is false here. Each test launches the creator through creator(), which types a topic,
 * then clicks the create button and follows the started intent into the generated exam. The daily
 * quota is read back from the ai_test_quota preferences. Before every test, the reward preference
 * and the MobileAds switches are reset, so failing loads or recorded ad events from one test never
 * reach the next.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.AiGeneratedExamActivity;
import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;
import com.lorvovik.sinif5.aktivite.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ExamSession;
import unnamed.ExamSessionStore;
import unnamed.HistoryStorage;
import unnamed.PreferenceStore;

/** AI test creator (ai test_creator) → generated test → solving → history; the daily quota. */
@RunWith(RobolectricTestRunner.class)
public class AiTestCreatorTest extends AppTestBase {
    { userinfo = false; }

    @Before
    public void ads() {
        PreferenceStore.putString(ctx, "reward", "stand-in-reward");
        // quotaNeedsRewardedAdThenRefuses turns loadsFail on partway through, so it is turned off
        // again here. The events list is cleared so that contains() checks only see this test's ad
        // calls.
        MobileAds.loadsFail = false;
        MobileAds.events.clear();
    }

    /**
     * Mode 0 is MODE_PRIVATE. The tests read the keys date, used and reward_credit from this file.
     */
    SharedPreferences quota() {
        return ctx.getSharedPreferences("ai_test_quota", 0);
    }

    AiTestCreatorActivity creator(Intent intent, String topic) {
        AiTestCreatorActivity a = launch(AiTestCreatorActivity.class, intent);
        // The looper is idled before the topic is typed, so work the screen posts while starting
        // runs first.
        idle();
        ((EditText) a.findViewById(R.id.topic_input)).setText(topic);
        return a;
    }

    @Test
    public void createdTestIsSolvedAndSaved() throws Exception {
        // As the categories AI card opens it.
        Intent in = new Intent(ctx, AiTestCreatorActivity.class).putExtra("lesson", "Matematik")
                .putExtra("topic_hint", "Kesirler Testi").putExtra("count", "10");
        AiTestCreatorActivity a = creator(in, "Kesirler");
        // The count extra of "10" preselects that entry in the question count spinner.
        assertEquals("10", ((Spinner) a.findViewById(R.id.count_spinner)).getSelectedItem());
        a.findViewById(R.id.create_test).performClick();
        // While the request runs, the button shows a busy text. Once the exam has been started, it
        // goes back to its label with the count.
        assertEquals("Hazırlanıyor...", text(a, R.id.create_test));
        Intent exam = next(a);
        assertEquals(AiGeneratedExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("10 Soruluk Test Oluştur", text(a, R.id.create_test));
        // The bank holds 5 Kesirler questions: 5 count against the day's 20.
        assertEquals(5, quota().getInt("used", 0));
        // The session id carried by the exam intent keys the in-memory ExamSessionStore. Its
        // questions string is the JSON the exam shows, and the loop below uses it to pick right
        // and wrong options.
        JSONArray qs = new JSONArray(((ExamSession) ExamSessionStore.sessions.get(exam.getStringExtra("session_id"))).questions);

        AiGeneratedExamActivity e = launch(AiGeneratedExamActivity.class, exam);
        assertEquals("Kesirler - Matematik", text(e, R.id.exam_title));
        e.findViewById(R.id.next).performClick();
        // Pressing next with no option chosen only shows a toast and does not advance.
        assertEquals("Önce bir cevap seçelim.", toast());
        int[] opts = {R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4};
        for (int i = 0; i < qs.length(); i++) {
            String answer = qs.getJSONObject(i).getString("answer");
            // The answer letter becomes an index 0..3 through its position in "ABCD".
            int right = "ABCD".indexOf(answer);
            // The first question clicks the right option. Every later one clicks the option after
            // it, wrapping with % 4; for example, answer D (3) clicks opt1 (index 0). Over 5
            // questions this gives 1 right and 4 wrong, which matches the final toast.
            e.findViewById(opts[i == 0 ? right : (right + 1) % 4]).performClick();
            if (i == 0) {
                assertEquals("Doğru cevap. Güzel ilerliyorsun.", text(e, R.id.result_hint));
            } else {
                assertEquals("Sen " + "ABCD".charAt((right + 1) % 4) + " seçeneğini seçtin, doğru cevap " + answer + " olmalı.", text(e, R.id.result_hint));
            }
            assertEquals(qs.getJSONObject(i).getString("explanation"), text(e, R.id.explanation));
            e.findViewById(R.id.next).performClick();
        }
        assertEquals("Test bitti. Doğru: 1 Yanlış: 4", toast());
        assertTrue(e.isFinishing());
        // History is saved off the main thread, so the test polls until exactly one entry exists.
        waitFor(() -> HistoryStorage.loadAll(ctx).length() == 1);
        JSONObject saved = HistoryStorage.loadAll(ctx).getJSONObject(0);
        assertEquals("test", saved.getString("type"));
        assertEquals(qs.toString(), saved.getString("questions"));
        // A reply that is a plain JSON array of questions opens the exam too.
        a.startExam(qs.toString(), "Kesirler - Matematik");
        assertEquals(AiGeneratedExamActivity.class.getName(), next(a).getComponent().getClassName());
        // Back: to the categories behind it; opened from home, which finished on the way, home again.
        shadowOf(a).setIsTaskRoot(false);
        a.findViewById(R.id.bar_back).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // opens() launches a fresh creator with no intent, and its back button starts
        // MainActivity.
        assertEquals(MainActivity.class.getName(), opens(AiTestCreatorActivity.class, R.id.bar_back));
    }

    @Test
    public void quotaNeedsRewardedAdThenRefuses() {
        // Today's date, in the same yyyyMMdd form, is stored with used = 18 so the count belongs
        // to the current day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        quota().edit().putString("date", today).putInt("used", 18).commit();
        AiTestCreatorActivity a = creator(new Intent(ctx, AiTestCreatorActivity.class), "Kesirler");
        // 18 + 5 is past 20: the loaded rewarded ad runs, adds 5 credit and sends the request.
        a.findViewById(R.id.create_test).performClick();
        assertTrue(MobileAds.events.contains("show RewardAd stand-in-reward"));
        assertEquals(5, quota().getInt("reward_credit", 0));
        assertEquals(AiGeneratedExamActivity.class.getName(), next(a).getComponent().getClassName());
        // 18 used plus 5 questions gives 23. That is allowed because the ad's 5 credit lifts the
        // day's 20 to 25.
        assertEquals(23, quota().getInt("used", 0));
        // No ad to watch: refused.
        MobileAds.loadsFail = true;
        // With loadsFail on, no rewarded ad can be shown, so the same 5-question request from a
        // second creator is refused.
        AiTestCreatorActivity b = creator(new Intent(ctx, AiTestCreatorActivity.class), "Kesirler");
        b.findViewById(R.id.create_test).performClick();
        assertEquals("Günlük AI test hakkın doldu. Yarın tekrar dene.", toast());
        // Idling first lets any posted start run before the check that none happened.
        idle();
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void refusalShowsReasonAndCostsNothing() {
        // A topic of a single space counts as no topic.
        AiTestCreatorActivity a = creator(new Intent(ctx, AiTestCreatorActivity.class), " ");
        a.findViewById(R.id.create_test).performClick();
        assertEquals("Önce bir konu yaz.", toast());
        ((Spinner) a.findViewById(R.id.lesson_spinner)).setSelection(4);
        ((EditText) a.findViewById(R.id.topic_input)).setText("Renkler");
        a.findViewById(R.id.create_test).performClick();
        // loading is cleared once the reply has been handled, and waitFor polls it from the test
        // thread.
        waitFor(() -> !a.loading);
        assertEquals("Bu istek için bankada uygun soru bulunamadı.", text(a, R.id.prompt_output));
        assertTrue(a.findViewById(R.id.create_test).isEnabled());
        // A refused request leaves the used count at 0, keeps the button enabled and starts no
        // screen.
        assertEquals(0, quota().getInt("used", 0));
        assertFalse(shadowOf(a).peekNextStartedActivity() != null);
    }
}
