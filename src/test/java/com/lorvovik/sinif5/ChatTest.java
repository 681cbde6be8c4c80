/*
 * Exercises the team chat screen against RealtimeDb, an in-process database singleton whose state
 * outlives each test. Because of that, freshChat clears its listeners, deletes Chats, sets the
 * server time offset to 0 and sets Config.mesajYollayabilir true before every test. Tests seed
 * messages with put(), open the screen, and send text through the input field and send button.
 * They then check both the RecyclerView rows and the Chats/Team map, read straight from the
 * repository.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovik.sinif5.aktivite.ChatActivity;
import com.lorvovik.sinif5.helper.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.DbPath;
import unnamed.DispatchHolder;
import unnamed.PreferenceStore;
import unnamed.RealtimeDb;

/** Team chat on the in-process database: list, send with cooldown, bad words, clock check, menu, bar. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestBase {
    { userinfo = false; }

    @Before
    public void freshChat() {
        // The username preference is the sender name the screen stamps on messages and compares to
        // mark a row as its own.
        PreferenceStore.putString(ctx, "username", "Ayşe Yılmaz");
        // A fresh database: no listeners of earlier tests' screens, no messages.
        RealtimeDb.getInstance().repo.listeners.clear();
        RealtimeDb.getInstance().getReference("Chats").setValue(null);
        // An offset of 0 lets the clock check pass; clockOffsetBlocksSending sets one hour
        // instead.
        RealtimeDb.getInstance().getReference(".info/serverTimeOffset").setValue(0L);
        Config.mesajYollayabilir = true;
        // Idling delivers the resets' callbacks before the test starts.
        idle();
    }

    static void put(String key, String sender, String receiver, String message) {
        Map<String, Object> m = new HashMap<>();
        m.put("sender", sender);
        m.put("receiver", receiver);
        m.put("message", message);
        // A fixed date makes every seeded message complete unless another field is left null.
        m.put("date", "2025-09-01 10:00:00");
        RealtimeDb.getInstance().getReference("Chats").child("Team").child(key).setValue(m);
    }

    static Map team() {
        // This reads the raw value under Chats/Team, which is null when there are no messages.
        return (Map) RealtimeDb.getInstance().repo.read(DbPath.parse("Chats/Team"));
    }

    static RecyclerView list(ChatActivity a) {
        return a.findViewById(R.id.mesajlarRV);
    }

    static String row(ChatActivity a, int i, int id) {
        // getChildAt only sees rows the RecyclerView has laid out.
        return ((TextView) list(a).getChildAt(i).findViewById(id)).getText().toString();
    }

    ChatActivity open() {
        ChatActivity a = launch(ChatActivity.class);
        idle();
        return a;
    }

    void send(ChatActivity a, String text) {
        ((EditText) a.findViewById(R.id.messageText)).setText(text);
        a.findViewById(R.id.send).performClick();
    }

    @Test
    public void openListsLastHundredAndDropsIncomplete() {
        for (int i = 0; i < 101; i++) {
            // The keys are zero-padded, so k000..k100 sort in order. Only k100 is from the
            // signed-in user.
            put(String.format("k%03d", i), i == 100 ? "Ayşe Yılmaz" : "Mehmet Kaya", "Team", "mesaj " + i);
        }
        // k101 has a null receiver, which makes it an incomplete message.
        put("k101", "Zeynep Demir", null, "eksik");
        ChatActivity a = open();
        // Only the last 100 complete messages are shown, k001..k100, so row 0 is "mesaj 1" and row
        // 99 is the user's own.
        waitFor(() -> list(a).getChildCount() == 100);
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        // The incomplete message is removed from the database, not just left out of the list.
        assertNull(team().get("k101"));
        assertEquals("mesaj 1", row(a, 0, R.id.chat_message));
        // Own and other messages use different row layouts, which are told apart by the row view's
        // id.
        assertEquals(R.id.chat_row_other, list(a).getChildAt(0).getId());
        assertEquals(R.id.chat_row_own, list(a).getChildAt(99).getId());
        assertEquals("Ayşe Yılmaz", row(a, 99, R.id.chat_sender));
    }

    @Test
    public void sendStampsServerTimeThenCoolsDown() {
        ChatActivity a = open();
        // Whitespace-only text sends nothing.
        send(a, "   ");
        idle();
        assertEquals(0, list(a).getChildCount());
        send(a, "Merhaba takım");
        waitFor(() -> list(a).getChildCount() == 1);
        assertEquals("Merhaba takım", row(a, 0, R.id.chat_message));
        // The date is stamped in yyyy-MM-dd HH:mm:ss form.
        assertTrue(row(a, 0, R.id.chat_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("", ((EditText) a.findViewById(R.id.messageText)).getText().toString());
        Map stored = (Map) team().values().iterator().next();
        assertEquals("Team", stored.get("receiver"));
        assertEquals("Ayşe Yılmaz", stored.get("sender"));
        // A second message within the cooldown is refused with the seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        send(a, "ikinci");
        assertTrue(toast(), toast().matches("([1-9]|1[0-5]) Saniye Sonra Mesaj Atabilirsiniz!"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        send(a, "ikinci");
        waitFor(() -> list(a).getChildCount() == 2);
    }

    @Test
    public void blockedWordIsMaskedAndKicks() {
        ChatActivity a = open();
        send(a, "sen aptal mısın");
        waitFor(() -> team() != null);
        // The blocked word is stored masked, with one asterisk per letter.
        assertEquals("sen ***** mısın", ((Map) team().values().iterator().next()).get("message"));
        assertEquals("KÜFÜR NEDENİYLE SOHBETTEN ATILDIN!", toast());
        assertTrue(a.isFinishing());
        // The ban is remembered in the BanKontrol preferences under kufur_bani.
        assertTrue(ctx.getSharedPreferences("BanKontrol", 0).getBoolean("kufur_bani", false));
        // Later writes reach the finishing screen's listener without harm.
        idle();
    }

    @Test
    public void clockOffsetBlocksSending() {
        // A one-hour offset makes the clock check refuse sending, so nothing reaches Chats.
        RealtimeDb.getInstance().getReference(".info/serverTimeOffset").setValue(3600000L);
        ChatActivity a = open();
        send(a, "Merhaba");
        idle();
        assertEquals("Sistem Saatin Hatalı", toast());
        assertTrue(team() == null);
        RealtimeDb.getInstance().getReference(".info/serverTimeOffset").setValue(0L);
        // Idling lets the screen's listener see the offset return to 0 before the next send.
        idle();
        send(a, "Merhaba");
        waitFor(() -> list(a).getChildCount() == 1);
    }

    @Test
    public void ownMessageMenuDeletes() {
        put("a1", "Mehmet Kaya", "Team", "selam");
        put("a2", "Ayşe Yılmaz", "Team", "benim mesajım");
        ChatActivity a = open();
        waitFor(() -> list(a).getChildCount() == 2);
        list(a).getChildAt(0).findViewById(R.id.bubbleView).performClick();
        // Tapping another user's bubble opens no menu.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        list(a).getChildAt(1).findViewById(R.id.bubbleView).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Mesajı Sil", menu.getMenu().getItem(0).getTitle().toString());
        // The menu's listener is invoked directly with its first item, the delete entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        waitFor(() -> list(a).getChildCount() == 1);
        // Deleting removes the message from the database as well as from the list.
        assertFalse(team().containsKey("a2"));
    }

    @Test
    public void resumedChatStillFollowsWrites() {
        org.robolectric.android.controller.ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class).setup();
        c.pause().resume();
        // The pause and resume must not register a second listener, so exactly one listener entry
        // holds a DispatchHolder at index 1.
        assertEquals(1, RealtimeDb.getInstance().repo.listeners.stream().filter(l -> l[1] instanceof DispatchHolder).count());
        put("b1", "Mehmet Kaya", "Team", "döndün mü?");
        waitFor(() -> list(c.get()).getChildCount() == 1);
        assertEquals("döndün mü?", row(c.get(), 0, R.id.chat_message));
    }

    @Test
    public void barShowsRulesAndGoesBack() {
        ChatActivity a = open();
        a.findViewById(R.id.more).performClick();
        // The more button shows the chat rules dialog.
        assertEquals("Sohbet Kuralları", title(dialog()));
        a.findViewById(R.id.bar_back).performClick();
        assertTrue(a.isFinishing());
    }
}
