/*
 * Opens home the way the app does, with Splash first and then MainActivity; the initialiser sets
 * userinfo = false before each test. The tests cover the user card and daily podium, the
 * daily-bonus countdown and claim, and the prize wheel with its free spin and ad spins. Those
 * spins are tracked in the BanKontrol preferences as the last spin time (son_cark_zamani) and the
 * remaining rights (cevirim_hakki). They also check where each menu entry leads, the review flow
 * and the periodic reminder worker.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import com.lorvovik.sinif5.aktivite.AchievementsActivity;
import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;
import com.lorvovik.sinif5.aktivite.Awards;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.CategoriesSubject;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Games;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Notifications;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;
import com.lorvovik.sinif5.aktivite.Settings;
import com.lorvovik.sinif5.aktivite.WrongQuestionsActivity;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferenceStore;
import unnamed.WorkScheduler;
import unnamed.WorkSpec;

/** The home screen: user card, podium, daily reward, prize wheel, menu, review and reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {
    { userinfo = false; }

    /** Home as the app opens it: Splash loads userinfo into the preferences, then MainActivity. */
    MainActivity home() {
        // splash() returns the name of the screen Splash opens next, and that must be MainActivity
        // before home is launched.
        assertEquals(MainActivity.class.getName(), splash());
        return launch(MainActivity.class);
    }

    SharedPreferences wheelPrefs() {
        return ctx.getSharedPreferences("BanKontrol", Context.MODE_PRIVATE);
    }

    @Test
    public void homeShowsUserCardPodiumAndTappedLeader() {
        // With a spin stored for today, the wheel does not open on start, as the last assertion
        // shows.
        wheelPrefs().edit().putString("son_cark_zamani", LocalDate.now() + " 08:00:00").commit();
        MainActivity a = home();
        assertEquals("Ayşe Yılmaz", text(a, R.id.username));
        assertEquals("Genel sıralaman: 1.", text(a, R.id.tv_rank));
        assertEquals("25", text(a, R.id.exam_true));
        assertEquals("7", text(a, R.id.exam_false));
        assertEquals("6", text(a, R.id.exam_count));
        assertEquals("Her gün çarkı çevir, joker ve puan kazan.", text(a, R.id.notifi1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mode_konu).getVisibility());
        // Daily points: Mehmet 50, Ayşe (the user) 30; Zeynep has none today.
        waitFor(() -> !text(a, R.id.mainbirinci).isEmpty());
        assertEquals("Mehmet Kaya\n50", text(a, R.id.mainbirinci));
        assertEquals("Ayşe Yılmaz\n30", text(a, R.id.mainikinci));
        // Third place stays empty because only two users have points today.
        assertEquals("", text(a, R.id.mainucuncu));
        assertNull(a.findViewById(R.id.mainuser1).getBackground());
        a.findViewById(R.id.mainuser1).performClick();
        assertEquals("Kullanıcı Adı: Mehmet Kaya\nPuan: 50", toast());
        // No wheel on start once a spin is stored.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dailyBonusIsClaimedOnceWhenReady() {
        MainActivity a = home();
        // The progress bar counts the hours that have passed out of 24. At 24 the reward is ready,
        // and after a claim it goes back to 0 with 24 hours left.
        assertEquals(24, ((ProgressBar) a.findViewById(R.id.progressBar1)).getProgress());
        assertEquals("Günlük ödülün hazır!", text(a, R.id.daily_time_txt));
        // The first press claims the reward and the second is refused, so jokers end at 14.
        for (String reply : new String[]{"Günlük ödülün verildi! Joker: 14", "Günlük ödülün henüz hazır değil."}) {
            a.findViewById(R.id.dailybonus).performClick();
            AlertDialog dialog = dialog();
            assertEquals("Günlük Ödül", title(dialog));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitToast(reply);
        }
        assertEquals("14", PreferenceStore.getString(ctx, "joker"));
        assertEquals(0, ((ProgressBar) a.findViewById(R.id.progressBar1)).getProgress());
        assertEquals("Günlük ödüle 24 saat kaldı", text(a, R.id.daily_time_txt));
    }

    @Test
    public void dailyBonusHoursShowAsProgress() {
        // Another seeded apicode points to an account that claimed 3 hours ago, so progress is 3
        // and 21 hours are left (24 − 3).
        PreferenceStore.putString(ctx, "apicode", "seed-mehmet-0002");
        MainActivity a = home();
        assertEquals(3, ((ProgressBar) a.findViewById(R.id.progressBar1)).getProgress());
        assertEquals("Günlük ödüle 21 saat kaldı", text(a, R.id.daily_time_txt));
    }

    /** Spins the wheel of the showing spin dialog and waits for the prize message. */
    static String spin(MainActivity a, int rightsLeft) {
        // Uses the latest dialog, which must be the spin dialog. Pressing spin closes it, and the
        // wait ends when the message ends with "<rights> Hak" and the button is enabled again.
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.spin_wheel_button).performClick();
        assertFalse(wheel.isShowing());
        waitFor(() -> a.spinWarning.getText().toString().endsWith(rightsLeft + " Hak") && a.spinButton.isEnabled());
        return a.spinWarning.getText().toString();
    }

    @Test
    public void wheelGivesFreeSpinThenAdSpins() throws Exception {
        MainActivity a = home();
        // No spin stored yet: the server time opens the wheel with the free spin of the day.
        waitFor(() -> a.spinDialog != null && a.spinDialog.isShowing());
        a.spinButton.performClick();
        String message = spin(a, 3);
        assertTrue(message, message.matches("\\d+ (Joker|Puan) Ödülünüz Verildi\nReklam İzleyerek Tekrar Çevirebilirsiniz. 3 Hak"));
        // The time of the spin, lastRequest, is saved as the last spin time.
        assertEquals(a.lastRequest, wheelPrefs().getString("son_cark_zamani", ""));
        JSONObject user = userinfo(AYSE);
        // The prize is either jokers above 12 or points above 340. The sum of the two must equal
        // the message's leading number, so "5 Joker" means 17 jokers and 340 points.
        int joker = user.getInt("joker") - 12;
        int points = get("leaderboard", AYSE, "").getJSONArray("leaderboard").getJSONObject(0).getInt("point") - 340;
        assertEquals(message, message.split(" ")[0], String.valueOf(joker + points));
        // The next spin is paid by a rewarded ad and uses one of the day's rights.
        waitFor(() -> a.rewardPending);
        a.spinButton.performClick();
        spin(a, 2);
        assertEquals(2, wheelPrefs().getInt("cevirim_hakki", 0));
        a.closeSpinButton.performClick();
        assertFalse(a.spinDialog.isShowing());
        // Same day, no rights left: the wheel does not open.
        wheelPrefs().edit().putInt("cevirim_hakki", 0).commit();
        a.findViewById(R.id.cark).performClick();
        waitToast("Bugünkü çevirme hakların bitti. Yarın yine gel!");
    }

    @Test
    public void menuOpensEachScreen() {
        wheelPrefs().edit().putString("son_cark_zamani", LocalDate.now() + " 08:00:00").commit();
        MainActivity a = home();
        // Today's free spin is used: the wheel entry offers the ad spins.
        a.findViewById(R.id.cark_entry_card).performClick();
        waitFor(() -> a.spinDialog != null && a.spinDialog.isShowing());
        assertEquals("İZLE ÇEVİR", a.spinButton.getText().toString());
        // Pairs each view id with the activity its click must start. Several ids lead to the same
        // screen.
        Object[][] menu = {{R.id.notifi_all, Notifications.class}, {R.id.mode_cat, Categories.class},
                {R.id.mode_rnd, RandomCategories.class}, {R.id.btn_settings, Settings.class},
                {R.id.mode_fav, WrongQuestionsActivity.class}, {R.id.mode_oyun, Games.class},
                {R.id.ai_test_creator, AiTestCreatorActivity.class}, {R.id.bar_categories, Categories.class},
                {R.id.mode_yarisma, AchievementsActivity.class}, {R.id.bar_leaderboard, Leaderboard.class},
                {R.id.bar_profile, EarnJoker.class}, {R.id.earnjokerbtn, EarnJoker.class},
                {R.id.remove_ads_bottom, ReklamKaldir.class}, {R.id.mode_konu, CategoriesSubject.class},
                {R.id.removeAds, ReklamKaldir.class}, {R.id.mode_odul, Awards.class},
                {R.id.study_coach_card, RandomCategories.class}};
        for (Object[] item : menu) {
            a.findViewById((Integer) item[0]).performClick();
            // nextClass reads the next activity that was started, and each click starts one, so
            // they stay in step.
            assertEquals(((Class<?>) item[1]).getName(), nextClass(a));
        }
        assertEquals("Bugün 10 soruluk hızlı test çöz", text(a, R.id.study_coach_title));
        // A wrong answer in the notebook turns the coach card to it; ads removed hide their card.
        ctx.getSharedPreferences("wrong_questions", 0).edit().putString("items", "[{\"id\":\"3\",\"subject\":\"math\"}]").commit();
        PreferenceStore.putString(ctx, "removeAds", "true");
        MainActivity b = launch(MainActivity.class);
        assertEquals("Matematik tekrarı iyi gider", text(b, R.id.study_coach_title));
        assertEquals(View.GONE, b.findViewById(R.id.removeAds).getVisibility());
        b.findViewById(R.id.study_coach_card).performClick();
        assertEquals(WrongQuestionsActivity.class.getName(), nextClass(b));
    }

    @Test
    public void reviewFlowCompletesAndReminderIsScheduled() throws Exception {
        MainActivity a = home();
        waitFor(() -> a.reviewManager.flow != null && a.reviewManager.flow.isComplete());
        WorkScheduler work = WorkScheduler.getInstance(ctx);
        WorkSpec spec = work.uniqueWork.get("adventure_daily_task_reminder").workSpec;
        // The reminder repeats every 12 h (43,200,000 ms), and its first run comes after 4 h.
        assertEquals(12 * 3600000L, spec.intervalDuration);
        assertEquals(4 * 3600000L, spec.initialDelay);
        // The worker's run must succeed and post the reminder notification.
        assertTrue(work.run("adventure_daily_task_reminder"));
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Macera Yolu seni bekliyor", shadowOf(n).getContentTitle().toString());
        // With every daily task claimed today there is nothing to remind.
        nm.cancelAll();
        SharedPreferences path = ctx.getSharedPreferences("adventure_path", 0);
        // Stores today's key from Games.formatDayKey(0) with all three daily tasks claimed, so the
        // next run posts nothing.
        path.edit().putString("task_day", Games.formatDayKey(0)).putBoolean("claimed_daily_questions", true)
                .putBoolean("claimed_daily_wrong_fixed", true).putBoolean("claimed_daily_subject_study", true).commit();
        assertTrue(work.run("adventure_daily_task_reminder"));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }
}
