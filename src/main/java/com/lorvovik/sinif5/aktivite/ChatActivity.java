/*
 * Runs a group chat stored under Chats/Team in a realtime database. onCreate inflates the layout,
 * checks that each required child view exists and binds it, then listens to the server time
 * offset; onResume subscribes to the last 100 messages and onPause unsubscribes. requestServerTime
 * fetches the server time, and handleServerTime stores it in timeNow and calls sendMessage.
 * sendMessage writes the message under a time-ordered key, clears Config.mesajYollayabilir and
 * starts Config.cdt. When the kick flag is set, a ban flag and its time go into the BanKontrol
 * preferences and the chat closes.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.helper.Config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.CallbackHandler;
import unnamed.ChatClickListener;
import unnamed.Checks;
import unnamed.DbKey;
import unnamed.DbPath;
import unnamed.DbQuery;
import unnamed.DbQueryParams;
import unnamed.DbReference;
import unnamed.DbRepo;
import unnamed.DebugLog;
import unnamed.DispatchHolder;
import unnamed.Errors;
import unnamed.MessageAdapter;
import unnamed.PreferenceStore;
import unnamed.PushIds;
import unnamed.RealtimeDb;
import unnamed.RequestQueues;
import unnamed.ServerTimeListener;
import unnamed.ThemeUtils;
import unnamed.ViewBindingHolder;

public class ChatActivity extends BaseActivity {

    public ArrayList messages;
    /**
     * Both names point to the same holder, set in onCreate.
     */
    public ViewBindingHolder viewHolder, binding;
    public DbReference chatReference;
    public MessageAdapter messageAdapter;
    public DbQuery chatQuery;
    public DispatchHolder chatListener;
    public CallbackHandler timeListener;
    public StringBuilder maskedMessage;

    public SharedPreferences.Editor preferencesEditor;
    public StringBuilder messageBuilder;
    /**
     * username and userName both hold the stored "username"; timeNow is the last server time from
     * handleServerTime and becomes each message's date.
     */
    public String username, userName, timeNow;

    /**
     * Static entry point that lets listener objects close the chat by running the inherited back
     * behaviour.
     */
    public static void closeChat(ChatActivity activity) {
        activity.callSuperBackPressed();
    }

    /**
     * Handles the getTimeNow response: timeNow takes the "zaman" of the last array entry, and an
     * empty array leaves the previous value. The message is sent before any ban, so a flagged
     * message is still written. A parse error is printed, and then nothing is sent.
     */
    public static void handleServerTime(ChatActivity activity, String message, boolean isKickIndicator,
            String responseText) {
        try {
            JSONArray times = new JSONObject(responseText).getJSONArray("getTimeNow");
            for (int i = 0; i < times.length(); i++) {
                JSONObject time = times.getJSONObject(i);
                Charset charset = StandardCharsets.UTF_8;
                activity.timeNow = new String(time.getString("zaman").getBytes(charset), charset);
            }
            activity.sendMessage(message);
            // The ban time stored is the server time just read, not the device clock.
            if (isKickIndicator) {
                // Ban the user from the chat for profanity
                activity.preferencesEditor.putBoolean("kufur_bani", true);
                activity.preferencesEditor.putString("kufur_bani_suresi", activity.timeNow);
                activity.preferencesEditor.apply();
                Toast.makeText(activity, "K\u00dcF\u00dcR NEDEN\u0130YLE SOHBETTEN ATILDIN!", Toast.LENGTH_LONG).show();
                activity.callSuperBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View initialization
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);
        // i tracks the ID being looked up, so the failure message names the first missing view: if
        // more is null, i is R.id.more.
        int i = R.id.bar_back;
        ImageView barBack = (ImageView) ThemeUtils.findChildWithId(view, R.id.bar_back);
        if (barBack != null) {
            i = R.id.bar_title;
            TextView barTitle = (TextView) ThemeUtils.findChildWithId(view, R.id.bar_title);
            if (barTitle != null) {
                i = R.id.inputLayout;
                RelativeLayout inputLayout = (RelativeLayout) ThemeUtils.findChildWithId(view, R.id.inputLayout);
                if (inputLayout != null) {
                    i = R.id.mesajlarRV;
                    RecyclerView mesajlarRV = (RecyclerView) ThemeUtils.findChildWithId(view, R.id.mesajlarRV);
                    if (mesajlarRV != null) {
                        i = R.id.messageText;
                        EditText editText = (EditText) ThemeUtils.findChildWithId(view, R.id.messageText);
                        if (editText != null) {
                            i = R.id.more;
                            ImageView more = (ImageView) ThemeUtils.findChildWithId(view, R.id.more);
                            if (more != null) {
                                i = R.id.progressBar;
                                ProgressBar progressBar = ThemeUtils.findChildWithId(view, R.id.progressBar);
                                if (progressBar != null) {
                                    i = R.id.send;
                                    ImageButton send = (ImageButton) ThemeUtils.findChildWithId(view, R.id.send);
                                    if (send != null) {
                                        i = R.id.topLayout;
                                        RelativeLayout topLayout = (RelativeLayout) ThemeUtils.findChildWithId(view, R.id.topLayout);
                                        if (topLayout != null) {
                                            // The inflated root itself is the RelativeLayout used
                                            // as the content view.
                                            RelativeLayout parentLayout = (RelativeLayout) view;

                                            ViewBindingHolder vh = new ViewBindingHolder(0);
                                            vh.backButton = barBack;
                                            vh.messageList = vh.recyclerView = mesajlarRV;
                                            vh.messageInput = vh.input = editText;
                                            vh.moreButton = more;
                                            vh.progressBar = progressBar;
                                            vh.sendButton = send;

                                            this.binding = this.viewHolder = vh;
                                            // Content view
                                            setContentView(parentLayout);

                                            // Ban control preference file
                                            SharedPreferences prefs = getSharedPreferences("BanKontrol", MODE_PRIVATE);
                                            // The editor is kept for handleServerTime, while the
                                            // preferences object goes to the send button listener.
                                            preferencesEditor = prefs.edit();

                                            userName = username = PreferenceStore.getString(getApplicationContext(), "username");


                                            ((ImageView) vh.backButton).setOnClickListener(new ChatClickListener(this, 0));

                                            ((RecyclerView) vh.messageList).setHasFixedSize(true);

                                            getApplicationContext();
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

                                            // Stacking from the end anchors the list to the newest
                                            // messages at the bottom.
                                            layoutManager.setStackFromEnd(true);


                                            ((RecyclerView) vh.messageList).setLayoutManager(layoutManager);

                                            ((ImageView) vh.moreButton).setOnClickListener(new ChatClickListener(this, 1));


                                            ((ImageButton) vh.sendButton).setOnClickListener(new ActionClickListener(
                                                    this, 3, prefs
                                            ));

                                            // The listener is held in timeListener so that
                                            // onDestroy can remove the same object.
                                            RealtimeDb.getInstance().getReference(".info/serverTimeOffset")
                                                    .addListener(timeListener = new CallbackHandler(4, this));

                                            // Return on success; falling through means some view
                                            // was missing.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; Errors.fail gets the resource name of ID i.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Asks for the current server time with the stored api code; ServerTimeListener is given the
     * message and the kick flag, and errors go to DebugLog.
     */
    public final void requestServerTime(String message, boolean isKickIndicator) {
        RequestQueues.get(getApplicationContext()).add(new ApiRequest(
                Request.Method.GET,
                ApiUrls.forAction("getTimeNow", PreferenceStore.getString(getApplicationContext(), "apicode")),
                new ServerTimeListener(this, message, isKickIndicator),
                new DebugLog(5)
        ));
    }

    /**
     * Writes one message under Chats/Team with the current timeNow as its date, then sets
     * Config.mesajYollayabilir to false and starts Config.cdt.
     */
    public final void sendMessage(String message) {
        DbReference teamRef;

        DbReference rootRef = RealtimeDb.getInstance().getRoot();
        HashMap<String, Object> data = new HashMap<>();
        data.put("sender", username);
        data.put("receiver", "Team");
        data.put("message", message);
        data.put("date", timeNow);

        teamRef = rootRef.child("Chats").child("Team");

        // Time-ordered push key: 8 characters from the time, 12 random ones
        long millis = ((DbRepo) teamRef.repo).clock.millis();
        String pushId;
        // Locked on the class because lastTime and lastRandom are shared by every call.
        synchronized (PushIds.class) {
            boolean sameTime = millis == PushIds.lastTime;
            PushIds.lastTime = millis;
            char[] timeChars = new char[8];
            StringBuilder builder = new StringBuilder(20);
            // Base 64 with the most significant digit first: j runs from 7 down to 0, taking
            // millis % 64 each time. The alphabet is in ascending character order, so keys compare
            // as strings in time order.
            for (int j = 7; j >= 0; j--) {
                timeChars[j] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (millis % 64L));
                millis /= 64L;
            }
            // Eight digits hold 64^8 = 2^48 values, and the check requires the time to fit.
            Checks.check(millis == 0L);
            builder.append(timeChars);
            // Within the same millisecond, the previous 12 digits are incremented as a base-64
            // counter from the last digit, so the new key sorts after the last one: digits ending
            // 5,63 become 6,0.
            if (sameTime) {
                for (int j = 11; j >= 0; j--) {
                    int[] randomChars = PushIds.lastRandom;
                    int value = randomChars[j];
                    if (value != 63) {
                        value++;
                        randomChars[j] = value;
                        break;
                    }
                    randomChars[j] = 0;
                }
            } else {
                // A new millisecond gets 12 fresh random digits in 0..63.
                for (int j = 0; j < 12; j++) {
                    PushIds.lastRandom[j] = PushIds.random.nextInt(64);
                }
            }
            for (int j = 0; j < 12; j++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushIds.lastRandom[j]));
            }
            // 8 time digits plus 12 others make 20 characters.
            Checks.check(builder.length() == 20);
            pushId = builder.toString();
        }
        DbKey key = DbKey.fromString(pushId);
        // Writes data at the new child key under Chats/Team.
        new DbReference((DbRepo) teamRef.repo, ((DbPath) teamRef.path).child(key)).setValue(data);

        Config.mesajYollayabilir = false;
        Config.cdt.start();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Kept across resumes: the adapter made on the first load holds this list.
        if (messages == null) messages = new ArrayList<>();
        // Listens at Chats/Team, the same place sendMessage writes to.
        chatReference = RealtimeDb.getInstance().getReference("Chats").child("Team");

        DbQueryParams params = (DbQueryParams) chatReference.params;
        // Builds a limit-to-last query by hand: the current params are copied, then limit is set
        // to 100 and viewFrom to 2.
        if (!params.hasLimit()) {
            // Same query limited to the last 100 messages
            DbRepo repo = (DbRepo) chatReference.repo;
            DbPath path = (DbPath) chatReference.path;
            DbQueryParams lastMessages = new DbQueryParams();
            lastMessages.limit = params.limit;
            lastMessages.startValue = params.startValue;
            lastMessages.startName = params.startName;
            lastMessages.endValue = params.endValue;
            lastMessages.endName = params.endName;
            lastMessages.viewFrom = params.viewFrom;
            lastMessages.index = params.index;
            lastMessages.limit = 100;
            lastMessages.viewFrom = 2;
            (chatQuery = new DbQuery(repo, path, lastMessages)).addListener(chatListener = new DispatchHolder(5, this));
            return;
        }
        // A reference that already has a limit gets no listener; only an error is logged.
        DebugLog.error("Can't call limitToLast on query with previously set limit!");
    }

    // The chat listener is added again by onResume.
    @Override
    public final void onPause() {
        super.onPause();
        // Guarded because chatQuery stays null when onResume logged the limit error.
        if (chatQuery != null) chatQuery.removeListener(chatListener);
    }

    @Override
    public final void onDestroy() {
        // Removes the server time listener added in onCreate.
        RealtimeDb.getInstance().getReference(".info/serverTimeOffset").removeListener(timeListener);
        super.onDestroy();
    }

    private void callSuperBackPressed() {
        super.onBackPressed();
    }

}
