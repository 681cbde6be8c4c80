/*
 * Shows a leaderboard with three period tabs, a three-slot podium and a list of the remaining
 * entries, plus bottom-bar navigation. onCreate binds the views, wires click listeners by index
 * and loads the default mode. loadLeaderboard records the requested mode in period, then either
 * parses a recent cached response at once or queues a network request whose
 * CachingResponseListener receives the url and mode. parseLeaderboard applies data only while its
 * mode still equals period, fills the podium from ranks 1 to 3 and gives every other entry to a
 * ListItemAdapter. Back navigation opens MainActivity.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.Leader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.AvatarLoader;
import unnamed.BaseActivity;
import unnamed.CachingResponseListener;
import unnamed.FailureCallback;
import unnamed.Fonts;
import unnamed.LeaderboardClickListener;
import unnamed.ListItemAdapter;
import unnamed.RequestQueueProvider;
import unnamed.ResponseCache;
import unnamed.UserPrefs;

public class Leaderboard extends BaseActivity {
    public ImageView settingsButton;
    public ImageView firstPlaceAvatar;
    public ImageView secondPlaceAvatar;
    public ImageView thirdPlaceAvatar;
    public FrameLayout firstPlaceFrame;
    public FrameLayout secondPlaceFrame;
    public FrameLayout thirdPlaceFrame;
    public TextView overallTab;
    public TextView dailyTab;
    public TextView monthlyTab;
    public TextView titleText;
    public LinearLayout overallLayout;
    public LinearLayout monthlyLayout;
    public LinearLayout dailyLayout;
    public ImageView overallUnderline;
    public ImageView monthlyUnderline;
    public ImageView dailyUnderline;
    public ArrayList leaders;
    public ListView leaderboardList;
    public ImageView backButton;
    /**
     * The mode most recently requested; its initial value equals the mode onCreate loads, and
     * parseLeaderboard drops any result whose mode differs from it.
     */
    public String period = "leaderboard";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_leaderboard);
        ImageView barMain = this.findViewById(R.id.bar_main);
        ImageView barCategories = this.findViewById(R.id.bar_categories);
        ImageView barLeaderboard = this.findViewById(R.id.bar_leaderboard);
        ImageView barProfile = this.findViewById(R.id.bar_profile);
        barMain.setOnClickListener(new LeaderboardClickListener(this, 0));
        barCategories.setOnClickListener(new LeaderboardClickListener(this, 2));
        // The leaderboard icon is shown in its active state and, unlike the other bottom-bar
        // icons, gets no click listener.
        barLeaderboard.setImageResource(R.drawable.bottombar_leader_active);
        barProfile.setOnClickListener(new LeaderboardClickListener(this, 3));
        this.titleText = (TextView)this.findViewById(R.id.bar_title);
        this.leaderboardList = (ListView)this.findViewById(R.id.liste);
        this.backButton = (ImageView)this.findViewById(R.id.bar_back);
        this.settingsButton = (ImageView)this.findViewById(R.id.bat_settings);
        this.firstPlaceAvatar = (ImageView)this.findViewById(R.id.user1);
        this.secondPlaceAvatar = (ImageView)this.findViewById(R.id.user2);
        this.thirdPlaceAvatar = (ImageView)this.findViewById(R.id.user3);
        this.firstPlaceFrame = (FrameLayout)this.findViewById(R.id.frm1);
        this.secondPlaceFrame = (FrameLayout)this.findViewById(R.id.frm2);
        this.thirdPlaceFrame = (FrameLayout)this.findViewById(R.id.frm3);
        this.overallTab = (TextView)this.findViewById(R.id.genel);
        this.dailyTab = (TextView)this.findViewById(R.id.gunluk);
        this.monthlyTab = (TextView)this.findViewById(R.id.aylik);
        this.overallLayout = (LinearLayout)this.findViewById(R.id.ll_genel);
        this.dailyLayout = (LinearLayout)this.findViewById(R.id.ll_gunluk);
        this.monthlyLayout = (LinearLayout)this.findViewById(R.id.ll_aylik);
        this.overallUnderline = (ImageView)this.findViewById(R.id.ul_genel);
        this.monthlyUnderline = (ImageView)this.findViewById(R.id.ul_aylik);
        this.dailyUnderline = (ImageView)this.findViewById(R.id.ul_gunluk);
        this.dailyTab.setTypeface(Fonts.regular(this.getApplicationContext()));
        this.monthlyTab.setTypeface(Fonts.regular(this.getApplicationContext()));
        this.overallTab.setTypeface(Fonts.bold(this.getApplicationContext()));
        this.titleText.setTypeface(Fonts.bold(this.getApplicationContext()));
        this.backButton.setOnClickListener(new LeaderboardClickListener(this, 4));
        this.settingsButton.setOnClickListener(new LeaderboardClickListener(this, 5));
        // All three podium avatars share listener index 1; the tags written in parseLeaderboard
        // hold the username and points text for each slot.
        this.firstPlaceAvatar.setOnClickListener(new LeaderboardClickListener(this, 1));
        this.secondPlaceAvatar.setOnClickListener(new LeaderboardClickListener(this, 1));
        this.thirdPlaceAvatar.setOnClickListener(new LeaderboardClickListener(this, 1));
        // The first load uses the same mode as the initial value of period, so its result is never
        // dropped as stale.
        this.loadLeaderboard("leaderboard");
        this.monthlyLayout.setOnClickListener(new LeaderboardClickListener(this, 6));
        this.dailyLayout.setOnClickListener(new LeaderboardClickListener(this, 7));
        this.overallLayout.setOnClickListener(new LeaderboardClickListener(this, 8));
    }

    // Uses a cached response younger than five minutes, otherwise requests the list from the server
    public final void loadLeaderboard(String mode) {
        // Set before any data arrives, so a slower response for an earlier mode is discarded by
        // parseLeaderboard instead of overwriting the current one.
        this.period = mode;
        this.leaders = new ArrayList();
        String url = ApiUrls.build(mode, UserPrefs.getString(this.getApplicationContext(), "apicode"));
        // A non-empty cached string is parsed synchronously and no request is made.
        String cache = ResponseCache.read(this.getApplicationContext(), url, 300000L);

        if (!cache.isEmpty()) {
            this.parseLeaderboard(mode, cache);
        } else {
            // On a miss, the listener receives both url and mode so the eventual response can be
            // tied back to the request that produced it.
            RequestQueueProvider.get(this.getApplicationContext()).add(new ApiRequest(Request.Method.GET, url, new CachingResponseListener(this, url, mode, 3), new FailureCallback(29)));
        }

    }

    public final void parseLeaderboard(String mode, String json) {
        // Any exception in here, such as malformed JSON or a missing key, is swallowed; if it
        // happens during the parsing loop, the podium and the list adapter keep their previous
        // state.
        try {
            // Ignore responses for a tab that is no longer selected
            if (mode.equals(this.period)) {
                this.leaders = new ArrayList();
                JSONObject jsonObject = new JSONObject(json);
                // The array is read under a key equal to the mode, e.g. mode leaderboard reads the
                // leaderboard array of the response.
                JSONArray jsonArray = jsonObject.getJSONArray(mode);

                for(int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Leader leader = new Leader();
                    // Every field is read with getString, so one entry lacking any of the five
                    // keys aborts the whole parse.
                    leader.setId(new String(obj.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                    leader.setAvatar(new String(obj.getString("avatar").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                    leader.setPoint(new String(obj.getString("point").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                    leader.setRank(new String(obj.getString("rank").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                    leader.setUsername(new String(obj.getString("username").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                    this.leaders.add(leader);
                }

                // The podium is cleared before refilling: images, the first slot's highlight
                // background and the img1 rank badge are removed, and tags are reset to the text
                // null, so a rank with no matching entry leaves its slot empty.
                this.firstPlaceAvatar.setImageDrawable(null);
                this.secondPlaceAvatar.setImageDrawable(null);
                this.thirdPlaceAvatar.setImageDrawable(null);
                this.firstPlaceAvatar.setTag("null");
                this.secondPlaceAvatar.setTag("null");
                this.thirdPlaceAvatar.setTag("null");
                this.firstPlaceAvatar.setBackground(null);
                ((ImageView) this.findViewById(R.id.img1)).setImageDrawable(null);

                // Move the top three (other than the current user) to the podium and out of the list
                for(int i = this.leaders.size() - 1; i >= 0; --i) {
                    // Indices run from the end, so leaders.remove(i) only shifts entries already
                    // visited. E.g. other users ranked 1, 2, 3, 4, 5 leave only ranks 4 and 5 in
                    // the list.
                    Leader leader = (Leader)this.leaders.get(i);
                    ImageView image;
                    // When the current user (id user) holds rank 1, the first slot gets the
                    // highlight background and rank badge but no avatar or tag, and that entry
                    // stays in the list.
                    if ("1".equals(leader.getRank()) && "user".equals(leader.getId())) {
                        this.firstPlaceAvatar.setBackground(this.getDrawable(R.drawable.oval_leader_user_current));
                        image = this.findViewById(R.id.img1);
                        image.setImageDrawable(this.getDrawable(R.drawable.userrank_1));
                    }

                    // If several other entries share rank 1, each is removed from the list, and
                    // the one with the lowest index loads into the slot last.
                    if ("1".equals(leader.getRank()) && !"user".equals(leader.getId())) {
                        AvatarLoader.load(this, leader.getAvatar(), this.firstPlaceAvatar);
                        this.firstPlaceAvatar.setTag("Kullan\u0131c\u0131 Ad\u0131:" + leader.getUsername() + "\nPuan:" + leader.getPoint());
                        this.leaders.remove(i);
                    }

                    // A current user at rank 2 or 3 gets no podium treatment and stays in the
                    // list, leaving that slot empty.
                    if ("2".equals(leader.getRank()) && !"user".equals(leader.getId())) {
                        AvatarLoader.load(this, leader.getAvatar(), this.secondPlaceAvatar);
                        this.secondPlaceAvatar.setTag("Kullan\u0131c\u0131 Ad\u0131:" + leader.getUsername() + "\nPuan:" + leader.getPoint());
                        this.leaders.remove(i);
                    }

                    if ("3".equals(leader.getRank()) && !"user".equals(leader.getId())) {
                        AvatarLoader.load(this, leader.getAvatar(), this.thirdPlaceAvatar);
                        this.thirdPlaceAvatar.setTag("Kullan\u0131c\u0131 Ad\u0131:" + leader.getUsername() + "\nPuan:" + leader.getPoint());
                        this.leaders.remove(i);
                    }
                }

                Context applicationContext = this.getApplicationContext();
                // After construction, the adapter's inflater, layout, items and context fields are
                // also assigned directly, with the same layout, list and context passed to the
                // constructor.
                ListItemAdapter adapter = new ListItemAdapter(applicationContext, R.layout.item_leader, this.leaders, 2);
                adapter.inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                adapter.layoutId = R.layout.item_leader;
                adapter.items = this.leaders;
                adapter.context = applicationContext;
                this.leaderboardList.setAdapter(adapter);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is opened.
        ActivityNavigator.open(this, MainActivity.class);
    }

}
