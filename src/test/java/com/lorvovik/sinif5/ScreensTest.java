/*
 * Runs the screens reachable from home against the server. It checks the leaderboard's tabs, the
 * podium, the caller's own marked row and its five-minute cache, as well as the awards podium, the
 * achievement texts built from stored counters, and the adventure path's streak, reward cards and
 * daily tasks. Users are switched by writing an apicode, and stored counters are written through
 * PreferenceStore before each screen is launched.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorvovik.sinif5.aktivite.AchievementsActivity;
import com.lorvovik.sinif5.aktivite.Awards;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.Games;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.WrongQuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ApiServer;
import unnamed.PreferenceStore;

/** The screens home leads to: leaderboard, awards, achievements and the adventure path. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {
    { userinfo = false; }

    /**
     * String.valueOf turns a missing tag into "null", which is the value the waits compare against
     * until data arrives.
     */
    static String tag(Leaderboard l, int id) {
        return String.valueOf(l.findViewById(id).getTag());
    }

    /** The list holds only the caller's own row, marked. */
    static void ownRow(Leaderboard l, String rank, String points) {
        ListView list = l.findViewById(R.id.liste);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(rank, text(row, R.id.tv_rank));
        assertEquals(points, text(row, R.id.tv_subtitle));
        // Only the caller's row gets the leader background.
        assertEquals(R.drawable.oval_item_leader, bg(row.findViewById(R.id.mainlayout)));
    }

    @Test
    public void leaderboardTabsRankMarkAndCache() throws Exception {
        Leaderboard l = launch(Leaderboard.class);
        // All-time: Ayşe (the user) 340 first, with the user's badge.
        waitFor(() -> !tag(l, R.id.user1).equals("null"));
        assertEquals("Kullanıcı Adı:Ayşe Yılmaz\nPuan:340", tag(l, R.id.user1));
        assertEquals("Kullanıcı Adı:Zeynep Demir\nPuan:150", tag(l, R.id.user3));
        // The badge image appears only on this all-time podium. The monthly tab leaves it empty.
        assertTrue(((ImageView) l.findViewById(R.id.img1)).getDrawable() != null);
        ownRow(l, "1", "340 Puan");
        l.findViewById(R.id.user1).performClick();
        // Tapping a podium slot shows its tag text as a toast.
        assertEquals(tag(l, R.id.user1), toast());
        // Monthly: Zeynep 150, Ayşe 120 on podium 2 with no badge, Mehmet 90.
        l.findViewById(R.id.ll_aylik).performClick();
        waitFor(() -> tag(l, R.id.user1).contains("Zeynep"));
        assertEquals("Kullanıcı Adı:Ayşe Yılmaz\nPuan:120", tag(l, R.id.user2));
        assertEquals("Kullanıcı Adı:Mehmet Kaya\nPuan:90", tag(l, R.id.user3));
        assertNull(((ImageView) l.findViewById(R.id.img1)).getDrawable());
        assertNull(l.findViewById(R.id.user1).getBackground());
        ownRow(l, "2", "120 Puan");
        // The underline under the monthly tab marks it as the active tab.
        assertEquals(View.VISIBLE, l.findViewById(R.id.ul_aylik).getVisibility());
        l.findViewById(R.id.ll_gunluk).performClick();
        waitFor(() -> tag(l, R.id.user1).contains("Mehmet"));
        // The daily list has fewer than three entries, so the third podium slot keeps no tag.
        assertEquals("null", tag(l, R.id.user3));
        // Replies younger than five minutes come from the cache, even with the server gone.
        server.stop();
        // The old server is stopped and replaced. The reply shown next has no wait, so it must
        // come straight from the cache.
        server = ApiServer.start(0);
        l.findViewById(R.id.ll_genel).performClick();
        assertEquals("Kullanıcı Adı:Ayşe Yılmaz\nPuan:340", tag(l, R.id.user1));
        l.findViewById(R.id.bar_back).performClick();
        assertEquals(MainActivity.class.getName(), nextClass(l));
        l.findViewById(R.id.bar_categories).performClick();
        assertEquals(Categories.class.getName(), nextClass(l));
    }

    @Test
    public void userBelowThePodiumIsMarkedInTheList() throws Exception {
        // Registers a guest with an empty apicode and uses the new guest code for this test.
        String guest = get("regviaguest", "", "").getString("apicode");
        PreferenceStore.putString(ctx, "apicode", guest);
        Leaderboard l = launch(Leaderboard.class);
        ListView list = l.findViewById(R.id.liste);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Kullanıcı Adı:Zeynep Demir\nPuan:150", tag(l, R.id.user3));
        assertTrue(text(list.getAdapter().getView(0, null, list), R.id.tv_title).startsWith("Misafir"));
        // The guest ranks 4th with 0 points, below the three podium users, so the guest appears in
        // the list instead of on the podium.
        ownRow(l, "4", "0 Puan");
    }

    @Test
    public void awardsShowPrizesAndTopThree() {
        Awards a = launch(Awards.class);
        waitFor(() -> "Ayşe Yılmaz".equals(a.findViewById(R.id.user1).getTag()));
        // The prize texts are loaded as HTML data, which is why loadDataWithBaseURL is read rather
        // than a URL.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.odul1)).getLastLoadDataWithBaseURL().data.contains("Birinciye 100 joker"));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.odul3)).getLastLoadDataWithBaseURL().data.contains("Üçüncüye 25 joker"));
        a.findViewById(R.id.user2).performClick();
        // The awards toast puts a space after each colon, unlike the leaderboard tag text.
        assertEquals("Kullanıcı Adı: Mehmet Kaya\nPuan: 210", toast());
        a.findViewById(R.id.bar_leaderboard).performClick();
        assertEquals(Leaderboard.class.getName(), nextClass(a));
    }

    @Test
    public void achievementsShowLevels() {
        // These counters are stored as strings.
        PreferenceStore.putString(ctx, "examcount", "20");
        PreferenceStore.putString(ctx, "examtrue", "250");
        PreferenceStore.putString(ctx, "examfalse", "7");
        AchievementsActivity a = launch(AchievementsActivity.class);
        assertEquals("Toplam 20 test tamamladın. Gümüş seviye açıldı.", text(a, R.id.tests_desc));
        assertEquals("250 doğru cevap biriktirdin. Altın seviye açıldı.", text(a, R.id.correct_desc));
        // The notebook count, 0, and the stored total of wrong answers, 7, are shown separately.
        assertEquals("Yanlış defterinde 0 soru var. Toplam yanlış sayın: 7. Yanlışları çözdükçe bu kart güçlenir.", text(a, R.id.wrong_desc));
    }

    @Test
    public void adventurePathStreakClaimsAndTasks() throws Exception {
        PreferenceStore.putString(ctx, "joker", "12");
        SharedPreferences path = ctx.getSharedPreferences("adventure_path", 0);
        // last_day is yesterday with a streak of 2, so today's launch continues the streak to 3.
        // task_day is today, so the 10 solved questions count toward today's tasks.
        path.edit().putString("last_day", Games.formatDayKey(-1)).putInt("streak", 2)
                .putString("task_day", Games.formatDayKey(0)).putInt("daily_questions", 10).commit();
        Games g = launch(Games.class);
        assertTrue(text(g, R.id.adventure_subtitle).startsWith("3 günlük seri devam ediyor."));
        // streak_1, streak_3, english_info_1 and english_info_3 are done.
        assertEquals("Kazanılan kart: 4 / 28   Alınacak ödül: 4", text(g, R.id.reward_summary));
        ViewGroup cards = g.findViewById(R.id.card_container);
        cards.getChildAt(18).performClick(); // streak_1, worth 5
        assertEquals("+5 joker kazandın!", toast());
        // 12 plus 5 is 17.
        assertEquals("17", PreferenceStore.getString(ctx, "joker"));
        // Claiming a card lowers the number of pending rewards from 4 to 3 while the number of
        // earned cards stays at 4.
        assertEquals("Kazanılan kart: 4 / 28   Alınacak ödül: 3", text(g, R.id.reward_summary));
        cards.getChildAt(18).performClick();
        // A second claim of the same card is refused and does not change the balance.
        assertEquals("Bu ödülü zaten aldın.", toast());
        waitFor(() -> {
            // The server balance catches up with the local value of 17.
            try { return userinfo(AYSE).getInt("joker") == 17; } catch (Exception e) { return false; }
        });
        ViewGroup tasks = g.findViewById(R.id.daily_tasks_container);
        tasks.getChildAt(0).performClick(); // 10 questions solved today, worth 10
        // 17 plus 10 is 27.
        assertEquals("27", PreferenceStore.getString(ctx, "joker"));
        // The claim is recorded in the adventure_path preferences, so the task cannot be claimed
        // again.
        assertTrue(path.getBoolean("claimed_daily_questions", false));
        tasks.getChildAt(1).performClick(); // not done: opens the wrong-answer notebook
        // A task that is not done yet opens its screen instead of paying out.
        assertEquals(WrongQuestionsActivity.class.getName(), nextClass(g));
    }
}
