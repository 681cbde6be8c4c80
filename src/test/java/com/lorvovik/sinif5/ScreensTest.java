package com.lorvovik.sinif5;

import static com.lorvovik.sinif5.HomeTest.api;
import static com.lorvovik.sinif5.HomeTest.next;
import static com.lorvovik.sinif5.HomeTest.text;
import static com.lorvovik.sinif5.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvovik.sinif5.aktivite.AchievementsActivity;
import com.lorvovik.sinif5.aktivite.Awards;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.Games;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.WrongQuestionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;
import unnamed.PreferenceStore;

/** The screens home leads to: leaderboard, awards, achievements and the adventure path. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        HomeTest.server = ApiServer.start(0);
        System.setProperty("sinif5.api", HomeTest.server.baseUrl());
        PreferenceStore.putString(ctx, "apicode", "seed-ayse-0001");
    }

    @After
    public void down() {
        HomeTest.server.stop();
    }

    static String tag(Leaderboard l, int id) {
        return String.valueOf(l.findViewById(id).getTag());
    }

    @Test
    public void leaderboardTabsRankMarkAndCache() throws Exception {
        Leaderboard l = Robolectric.buildActivity(Leaderboard.class).setup().get();
        // All-time: Ayşe (the user) 340 first, with the user's badge.
        waitFor(() -> !tag(l, R.id.user1).equals("null"));
        assertEquals("Kullanıcı Adı:Ayşe Yılmaz\nPuan:340", tag(l, R.id.user1));
        assertEquals("Kullanıcı Adı:Zeynep Demir\nPuan:150", tag(l, R.id.user3));
        assertTrue(((ImageView) l.findViewById(R.id.img1)).getDrawable() != null);
        l.findViewById(R.id.user1).performClick();
        assertEquals(tag(l, R.id.user1), ShadowToast.getTextOfLatestToast());
        l.findViewById(R.id.ll_aylik).performClick();
        waitFor(() -> tag(l, R.id.user1).contains("Zeynep"));
        assertEquals("Kullanıcı Adı:Mehmet Kaya\nPuan:90", tag(l, R.id.user3));
        assertNull(((ImageView) l.findViewById(R.id.img1)).getDrawable());
        assertEquals(View.VISIBLE, l.findViewById(R.id.ul_aylik).getVisibility());
        l.findViewById(R.id.ll_gunluk).performClick();
        waitFor(() -> tag(l, R.id.user1).contains("Mehmet"));
        assertEquals("null", tag(l, R.id.user3));
        // Replies younger than five minutes come from the cache, even with the server gone.
        HomeTest.server.stop();
        HomeTest.server = ApiServer.start(0);
        l.findViewById(R.id.ll_genel).performClick();
        assertEquals("Kullanıcı Adı:Ayşe Yılmaz\nPuan:340", tag(l, R.id.user1));
        l.findViewById(R.id.bar_back).performClick();
        assertEquals(MainActivity.class.getName(), next(l));
        l.findViewById(R.id.bar_categories).performClick();
        assertEquals(Categories.class.getName(), next(l));
    }

    @Test
    public void userBelowThePodiumIsMarkedInTheList() throws Exception {
        String guest = api("regviaguest", "").getString("apicode");
        PreferenceStore.putString(ctx, "apicode", guest);
        Leaderboard l = Robolectric.buildActivity(Leaderboard.class).setup().get();
        ListView list = l.findViewById(R.id.liste);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.tv_title)).getText().toString().startsWith("Misafir"));
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals("0 Puan", ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(R.drawable.oval_item_leader, shadowOf(row.findViewById(R.id.mainlayout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void awardsShowPrizesAndTopThree() {
        Awards a = Robolectric.buildActivity(Awards.class).setup().get();
        waitFor(() -> "Ayşe Yılmaz".equals(a.findViewById(R.id.user1).getTag()));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.odul1)).getLastLoadDataWithBaseURL().data.contains("Birinciye 100 joker"));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.odul3)).getLastLoadDataWithBaseURL().data.contains("Üçüncüye 25 joker"));
        a.findViewById(R.id.user2).performClick();
        assertEquals("Kullanıcı Adı: Mehmet Kaya\nPuan: 210", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.bar_leaderboard).performClick();
        assertEquals(Leaderboard.class.getName(), next(a));
    }

    @Test
    public void achievementsShowLevels() {
        PreferenceStore.putString(ctx, "examcount", "20");
        PreferenceStore.putString(ctx, "examtrue", "250");
        PreferenceStore.putString(ctx, "examfalse", "7");
        AchievementsActivity a = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
        assertEquals("Toplam 20 test tamamladın. Gümüş seviye açıldı.", text(a, R.id.tests_desc));
        assertEquals("250 doğru cevap biriktirdin. Altın seviye açıldı.", text(a, R.id.correct_desc));
        assertEquals("Yanlış defterinde 0 soru var. Toplam yanlış sayın: 7. Yanlışları çözdükçe bu kart güçlenir.", text(a, R.id.wrong_desc));
    }

    @Test
    public void adventurePathStreakClaimsAndTasks() throws Exception {
        PreferenceStore.putString(ctx, "joker", "12");
        SharedPreferences path = ctx.getSharedPreferences("adventure_path", 0);
        path.edit().putString("last_day", Games.formatDayKey(-1)).putInt("streak", 2)
                .putString("task_day", Games.formatDayKey(0)).putInt("daily_questions", 10).commit();
        Games g = Robolectric.buildActivity(Games.class).setup().get();
        assertTrue(text(g, R.id.adventure_subtitle).startsWith("3 günlük seri devam ediyor."));
        // streak_1, streak_3, english_info_1 and english_info_3 are done.
        assertEquals("Kazanılan kart: 4 / 28   Alınacak ödül: 4", text(g, R.id.reward_summary));
        ViewGroup cards = g.findViewById(R.id.card_container);
        cards.getChildAt(18).performClick(); // streak_1, worth 5
        assertEquals("+5 joker kazandın!", ShadowToast.getTextOfLatestToast());
        assertEquals("17", PreferenceStore.getString(ctx, "joker"));
        assertEquals("Kazanılan kart: 4 / 28   Alınacak ödül: 3", text(g, R.id.reward_summary));
        cards.getChildAt(18).performClick();
        assertEquals("Bu ödülü zaten aldın.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> {
            try { return api("userinfo", "seed-ayse-0001").getInt("joker") == 17; } catch (Exception e) { return false; }
        });
        ViewGroup tasks = g.findViewById(R.id.daily_tasks_container);
        tasks.getChildAt(0).performClick(); // 10 questions solved today, worth 10
        assertEquals("27", PreferenceStore.getString(ctx, "joker"));
        assertTrue(path.getBoolean("claimed_daily_questions", false));
        tasks.getChildAt(1).performClick(); // not done: opens the wrong-answer notebook
        assertEquals(WrongQuestionsActivity.class.getName(), next(g));
    }
}
