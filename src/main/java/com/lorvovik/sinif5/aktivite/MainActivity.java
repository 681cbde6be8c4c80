/*
 * Builds and drives the app's main menu screen. onCreate binds every required view of the main
 * layout, schedules a periodic reminder job, starts a rewarded-ad load and an in-app review
 * request, and then fills the menu from values in PreferenceStore when a stored "apicode" exists.
 * Leaderboard, daily-bonus, server-time and wheel-reward calls all go through the shared
 * NetworkQueue, and their results come back through listener objects that hold a reference to this
 * activity. The spin-wheel dialog keeps its state in the spin* fields, which showSpinDialog sets
 * and onWheelPrizeGiven later reads, so the dialog must be opened before a prize is reported.
 */
package com.lorvovik.sinif5.aktivite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.Request;
import com.google.android.gms.common.api.Status;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.helper.AdventureReminderWorker;
import com.lorvovik.sinif5.models.Leader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdRequestBuilder;
import unnamed.ServiceCallback;
import unnamed.AdRequestOptions;
import unnamed.ScreenSetup;
import unnamed.ActivityLauncher;
import unnamed.WrongQuestionStorage;
import unnamed.ActivityMainBinding;
import unnamed.PreferenceStore;
import unnamed.ReviewHelper;
import unnamed.MainMenuClickListener;
import unnamed.InterstitialLoadCallback;
import unnamed.ReplacePolicy;
import unnamed.Errors;
import unnamed.LeaderboardResponseListener;
import unnamed.AdBannerView;
import unnamed.WorkScheduler;
import unnamed.MainActivityCallback;
import unnamed.LeaderClickListener;
import unnamed.WheelRewardListener;
import unnamed.ImageLoader;
import unnamed.Fonts;
import unnamed.TaskUtils;
import unnamed.ServiceLocator;
import unnamed.AdLoadCallback;
import unnamed.Dispatcher;
import unnamed.Ranges;
import unnamed.NetworkQueue;
import unnamed.PeriodicWorkBuilder;
import unnamed.AssetPreloader;
import unnamed.ResponseCache;
import unnamed.WorkRequestBuilder;
import unnamed.PeriodicWork;
import unnamed.PermissionCompat;
import unnamed.ReviewErrorCodes;
import unnamed.SubjectInfo;
import unnamed.ThemeUtils;
import unnamed.CompatActivity;
import unnamed.WorkSpec;
import unnamed.HtmlParser;
import unnamed.ApiRequest;
import unnamed.SpinWheelDialog;
import unnamed.ScreenState;
import unnamed.ApiUrls;
import unnamed.ReviewClient;
import unnamed.InterstitialVideoAd;
import unnamed.ReviewRunnable;
import unnamed.PlayLogger;
import unnamed.UniqueWorkRequest;
import unnamed.ApiStatusException;
import unnamed.RewardVideoAd;
import unnamed.RewardLoader;
import unnamed.ServiceConnector;
import unnamed.Task;

public class MainActivity extends CompatActivity {
    /**
     * Static, so it is shared by every instance of this activity. loadRewardedAd overwrites it
     * with the stored "reward" value each time it runs.
     */
    public static String rewardCode = "";
    public ActivityMainBinding binding;
    public ScreenState screenState;
    public LinearLayout modeCompetition;
    public String noticeText;
    public Dialog spinDialog;
    public Button spinButton;
    public Button closeSpinButton;
    public TextView spinWarning;
    /**
     * Spins left in the current dialog. showSpinDialog sets it, either from the "cevirim_hakki"
     * preference or to a fixed 3, and onWheelPrizeGiven checks it to decide whether the dialog
     * stays open.
     */
    public int spinRights;
    public RewardVideoAd rewardedAd;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ReviewHelper reviewManager;
    public ImageView firstUserImage;
    public ImageView secondUserImage;
    public ImageView thirdUserImage;
    public ImageView avatarImage;
    public TextView firstUserText;
    public TextView secondUserText;
    public TextView thirdUserText;
    /**
     * True when the current spin dialog was opened in watch-an-ad mode. hasSpinChance is set to
     * the same value when the dialog is built.
     */
    public boolean spinWithAd = false;
    public boolean rewardEarned = false;
    public String interstitialCode = "";
    public boolean interstitialShown = false;
    public boolean hasSpinChance = false;
    public boolean rewardPending = false;
    public RewardLoader rewardLoader;
    /**
     * Points to the same editor object as prefsEditor once onCreate has run, so writes made
     * through either name end up in one pending edit.
     */
    public SharedPreferences.Editor preferencesEditor;
    public String lastRequest;
    /**
     * Set to the same Dialog as spinDialog whenever showSpinDialog builds a new one.
     */
    public Dialog wheelDialog;

    /**
     * Offers the six values 0 to 5 to the wheel and shows the dialog that the wheel object builds.
     * MainActivityCallback with code 4 receives the outcome.
     */
    public final void showSpinWheel() {
        List<Integer> items = Arrays.asList(0, 1, 2, 3, 4, 5);
        SpinWheelDialog wheel = new SpinWheelDialog(this, items, new MainActivityCallback(this, 4));
        ((Dialog) wheel.dialog).show();
    }

    /**
     * Loads one leaderboard, either "dailyleaderboard" or "leaderboard", into a new list and hands
     * it to parseLeaderboard. It uses a cached copy of the response when one exists and otherwise
     * sends a network request. The type string also serves as the JSON key that parseLeaderboard
     * reads, so both must match.
     */
    public final void loadLeaderboard(String type) {

        ArrayList<Leader> leaderList = new ArrayList<>();
        String apicode = PreferenceStore.get(getApplicationContext(), "apicode");
        String url = ApiUrls.buildGetUrl(type, apicode);


        // The daily board may be cached for 60 * 1000 = 60,000 ms and any other type for 5 * 60 *
        // 1000 = 300,000 ms. ResponseCache returns an empty string when no usable entry exists,
        // and that empty string decides which branch runs below.
        long cacheDuration = type.equals("dailyleaderboard") ? 60 * 1000 : 5 * 60 * 1000; // 1 dakika gunluk, 5 dakika puan
        String cachedData = ResponseCache.get(getApplicationContext(), url, cacheDuration);

        // A cache hit is parsed at once on the calling thread, so the podium views are updated
        // before this method returns.
        if (!cachedData.isEmpty()) {
            parseLeaderboard(type, cachedData, leaderList);
        } else {

            NetworkQueue requestQueue = NetworkQueue.getInstance(getApplicationContext());
            // The same listener class, built with the same arguments, is passed as both the
            // success and the error handler. The url is included so the response can be tied back
            // to this cache key.
            ApiRequest stringRequest = new ApiRequest(
                    Request.Method.GET,
                    url,
                    new LeaderboardResponseListener(this, url, type, leaderList),
                    new LeaderboardResponseListener(this, url, type, leaderList)
            );
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Asks the server for daily-bonus data using the stored api code. The reply goes to
     * MainActivityCallback with code 2, and failures go to Errors(8).
     */
    public final void fetchDailyBonus() {
        String apiCode = PreferenceStore.get(getApplicationContext(), "apicode");
        String url = ApiUrls.buildGetUrl("getdailybonus", apiCode);

        NetworkQueue requestQueue = NetworkQueue.getInstance(getApplicationContext());
        ApiRequest request = new ApiRequest(
                Request.Method.GET,
                url,
                new MainActivityCallback(this, 2),
                new Errors(8)
        );
        requestQueue.add(request);
    }

    /**
     * Clears rewardEarned before each load attempt so an earlier reward is not counted again. A
     * new ad is requested only while no rewarded ad is held, which keeps a single ad from being
     * loaded twice.
     */
    public final void loadRewardedAd() {
        rewardEarned = false;
        rewardCode = PreferenceStore.get(getApplicationContext(), "reward");
        if (rewardedAd == null) {
            RewardVideoAd.load(this, rewardCode, new AdRequestOptions(new AdRequestBuilder(0)), new AdLoadCallback(this, 4));
        }
    }

    /**
     * Updates the spin dialog after a prize is handed out, and does nothing once the activity is
     * finishing or destroyed. While spins remain it re-enables both buttons with the
     * watch-and-spin label. When none remain it closes the dialog.
     */
    public final void onWheelPrizeGiven(String amount, String prizeName) {
        if (!isFinishing() && !isDestroyed()) {
            if (spinRights > 0) {
                // For example, amount "50", prizeName "Puan" and 2 rights left give "50 Puan
                // Ödülünüz Verildi" followed by the retry line that ends in "2 Hak".
                spinWarning.setText(amount + " " + prizeName
                        + " Ödülünüz Verildi\nReklam İzleyerek Tekrar Çevirebilirsiniz. " + spinRights + " Hak");
                spinButton.setText("İZLE ÇEVİR");
                spinButton.setEnabled(true);
                spinButton.setBackground(getResources().getDrawable(R.drawable.buton_cark));
                closeSpinButton.setEnabled(true);
                closeSpinButton.setBackground(getResources().getDrawable(R.drawable.buton_cark_kapat));
                return;
            }
            // Reached only when spinRights is 0 or below. The null and isShowing checks let this
            // be called after the dialog was never built or is already gone.
            if (spinDialog != null && spinDialog.isShowing()) {
                spinDialog.cancel();
            }
        }
    }

    /**
     * Fills leaderList from a JSON response whose array sits under the key named by type, and for
     * the daily board it redraws the top-three podium. Any exception, including a missing key or a
     * missing field in an entry, is swallowed. In that case the list may hold only the entries
     * read so far, and the podium keeps whatever it showed before.
     */
    public final void parseLeaderboard(String type, String response, ArrayList<Leader> leaderList) {
        try {
            // The caller's list is cleared first, so the same list can be passed in again without
            // piling up entries.
            leaderList.clear();
            JSONObject jSONObject = new JSONObject(response);
            JSONArray jsonArray = jSONObject.getJSONArray(type);

            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject obj = jsonArray.getJSONObject(x);

                Leader model = new Leader();
                // Each entry must have id, avatar, point, rank and username. If one is missing,
                // getString throws and the rest of the parse stops.
                model.setId(new String(obj.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                model.setAvatar(new String(obj.getString("avatar").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                model.setPoint(new String(obj.getString("point").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                model.setRank(new String(obj.getString("rank").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                model.setUsername(new String(obj.getString("username").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                leaderList.add(model);

                if ("leaderboard".equals(type) && "user".equals(model.getId())) {
                    String userPoint = model.getPoint();
                }
            }

            // The podium is cleared only when the daily board has at least one entry. An empty
            // daily response therefore leaves the previous names and images on screen.
            if ("dailyleaderboard".equals(type) && !leaderList.isEmpty()) {
                firstUserImage.setImageDrawable(null);
                secondUserImage.setImageDrawable(null);
                thirdUserImage.setImageDrawable(null);

                firstUserImage.setTag("null");
                // Only the first slot gets a highlighted background, when the current user holds
                // rank 1, so that background is removed here before slots are filled again.
                firstUserImage.setBackground(null);
                secondUserImage.setTag("null");
                thirdUserImage.setTag("null");

                firstUserText.setText("");
                secondUserText.setText("");
                thirdUserText.setText("");
            }

            if ("dailyleaderboard".equals(type) && !leaderList.isEmpty()) {
                for (int x = 0; x < leaderList.size(); x++) {
                    Leader model = leaderList.get(x);

                    // Rank is compared as a string, so "1", "2" and "3" must match exactly. An
                    // entry whose id is "user" gets the highlighted background when it is at rank
                    // 1.
                    if ("1".equals(model.getRank()) && "user".equals(model.getId())) {
                        firstUserImage.setBackground(getDrawable(R.drawable.oval_leader_user_current));
                        bindLeader(model.getPoint(), model.getAvatar(), model.getUsername(), firstUserImage);
                        firstUserText.setText(model.getUsername() + "\n" + model.getPoint());
                    }
                    if ("1".equals(model.getRank()) && !"user".equals(model.getId())) {
                        bindLeader(model.getPoint(), model.getAvatar(), model.getUsername(), firstUserImage);
                        firstUserText.setText(model.getUsername() + "\n" + model.getPoint());
                    }
                    // Slots 2 and 3 are filled only by entries whose id is not "user", so an entry
                    // with that id at rank 2 or 3 leaves its slot empty after the reset above.
                    if ("2".equals(model.getRank()) && !"user".equals(model.getId())) {
                        bindLeader(model.getPoint(), model.getAvatar(), model.getUsername(), secondUserImage);
                        secondUserText.setText(model.getUsername() + "\n" + model.getPoint());
                    }
                    if ("3".equals(model.getRank()) && !"user".equals(model.getId())) {
                        bindLeader(model.getPoint(), model.getAvatar(), model.getUsername(), thirdUserImage);
                        thirdUserText.setText(model.getUsername() + "\n" + model.getPoint());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a leader's avatar in the given slot and makes it clickable. The click handler receives
     * the username and point shown for that entry.
     */
    public final void bindLeader(String Point, String Avatar, String Username, ImageView Img) {
        // The tag is cleared before the image load starts and set to the username after the load
        // call returns. Views elsewhere can therefore tell an empty slot from a filled one by its
        // tag.
        Img.setTag("");
        ImageLoader.load(this, Avatar, Img);
        Img.setTag(Username);

        Img.setOnClickListener(new LeaderClickListener(this, Username, Point, 1));
    }

    /**
     * Reports a joker prize from the wheel to the server, with the won amount as the kazanilan
     * parameter. WheelRewardListener codes 2 and 3 handle success and error and receive the same
     * amount.
     */
    public final void addJokerFromWheel(String amount) {
        String apiCode = PreferenceStore.get(getApplicationContext(), "apicode");
        String url = "https://quizhost.example/5/api/index2.php?get=addJokerWheel&apicode=" + apiCode + "&kazanilan=" + amount;
        NetworkQueue requestQueue = NetworkQueue.getInstance(getApplicationContext());
        requestQueue.add(new ApiRequest(Request.Method.GET, url, new WheelRewardListener(this, amount, 2), new WheelRewardListener(this, amount, 3)));
    }

    /**
     * Reports a point prize from the wheel to the server in the same way as addJokerFromWheel,
     * with listener codes 0 and 1 in place of 2 and 3.
     */
    public final void addPointFromWheel(String amount) {
        String apiCode = PreferenceStore.get(getApplicationContext(), "apicode");
        String url = "https://quizhost.example/5/api/index2.php?get=addPointWheel&apicode=" + apiCode + "&kazanilan=" + amount;

        NetworkQueue requestQueue = NetworkQueue.getInstance(getApplicationContext());
        requestQueue.add(new ApiRequest(Request.Method.GET, url, new WheelRewardListener(this, amount, 0), new WheelRewardListener(this, amount, 1)));
    }

    /**
     * Shows or hides the remove-ads card from the stored "removeAds" value. It returns quietly
     * when the current layout has no such view, so it can be called at any point after
     * setContentView.
     */
    public final void updateRemoveAdsVisibility() {
        LinearLayout removeAdsView = findViewById(R.id.removeAds);
        if (removeAdsView == null)
            return;
        String removeAds = PreferenceStore.get(this, "removeAds");
        // Any non-empty stored value hides the card. Only an empty value, meaning no purchase has
        // been recorded, shows it.
        if (removeAds.equals("")) {
            removeAdsView.setVisibility(View.VISIBLE);
        } else {
            removeAdsView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

        // FLAG_ACTIVITY_NEW_TASK lets the home screen start in its own task rather than on top of
        // this finishing activity.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // Runs ScreenSetup on this activity before any content view is set.
        ScreenSetup.apply(this);

        // This layout is replaced a few steps later by the separately inflated rootView. Views
        // found with findViewById after that point come from rootView.
        setContentView(R.layout.activity_main);

        // Bind all views of the layout; stop at the first missing required one
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Stays null unless every required view is found. missingId always holds the id being
        // checked at that moment, so the error message below names the first view that is missing.
        ActivityMainBinding mainBinding = null;
        int missingId = R.id.ai_test_creator;
        // The labeled block lets each failed lookup jump straight past the binding constructor
        // with break.
        findViews:
        {
            LinearLayout aiTestCreator = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.ai_test_creator);
            if (aiTestCreator == null) break findViews;
            missingId = R.id.ai_test_subtitle;
            // Some ids are checked for presence only and are not passed to the binding. Removing
            // any of them from the layout still stops startup here.
            if (ThemeUtils.findChildById(rootView, R.id.ai_test_subtitle) == null) break findViews;
            missingId = R.id.ai_test_title;
            if (ThemeUtils.findChildById(rootView, R.id.ai_test_title) == null) break findViews;
            missingId = R.id.avatar;
            ImageView avatar = (ImageView) ThemeUtils.findChildById(rootView, R.id.avatar);
            if (avatar == null) break findViews;
            missingId = R.id.bar_categories;
            ImageView barCategories = (ImageView) ThemeUtils.findChildById(rootView, R.id.bar_categories);
            if (barCategories == null) break findViews;
            missingId = R.id.bar_leaderboard;
            ImageView barLeaderboard = (ImageView) ThemeUtils.findChildById(rootView, R.id.bar_leaderboard);
            if (barLeaderboard == null) break findViews;
            missingId = R.id.bar_main;
            ImageView barMain = (ImageView) ThemeUtils.findChildById(rootView, R.id.bar_main);
            if (barMain == null) break findViews;
            missingId = R.id.bar_profile;
            ImageView barProfile = (ImageView) ThemeUtils.findChildById(rootView, R.id.bar_profile);
            if (barProfile == null) break findViews;
            missingId = R.id.btn_settings;
            ImageView btnSettings = (ImageView) ThemeUtils.findChildById(rootView, R.id.btn_settings);
            if (btnSettings == null) break findViews;
            missingId = R.id.cark;
            ImageView cark = (ImageView) ThemeUtils.findChildById(rootView, R.id.cark);
            if (cark == null) break findViews;
            missingId = R.id.cark_entry_card;
            LinearLayout carkEntryCard = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.cark_entry_card);
            if (carkEntryCard == null) break findViews;
            missingId = R.id.daily_time_txt;
            TextView dailyTimeTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.daily_time_txt);
            if (dailyTimeTxt == null) break findViews;
            missingId = R.id.daily_title;
            TextView dailyTitle = (TextView) ThemeUtils.findChildById(rootView, R.id.daily_title);
            if (dailyTitle == null) break findViews;
            missingId = R.id.daily_txt;
            TextView dailyTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.daily_txt);
            if (dailyTxt == null) break findViews;
            missingId = R.id.dailybonus;
            FrameLayout dailybonus = (FrameLayout) ThemeUtils.findChildById(rootView, R.id.dailybonus);
            if (dailybonus == null) break findViews;
            missingId = R.id.earnjokerbtn;
            LinearLayout earnjokerbtn = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.earnjokerbtn);
            if (earnjokerbtn == null) break findViews;
            missingId = R.id.email;
            if (ThemeUtils.findChildById(rootView, R.id.email) == null) break findViews;
            missingId = R.id.exam_count;
            TextView examCount = (TextView) ThemeUtils.findChildById(rootView, R.id.exam_count);
            if (examCount == null) break findViews;
            missingId = R.id.exam_count_txt;
            TextView examCountTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.exam_count_txt);
            if (examCountTxt == null) break findViews;
            missingId = R.id.exam_false;
            TextView examFalse = (TextView) ThemeUtils.findChildById(rootView, R.id.exam_false);
            if (examFalse == null) break findViews;
            missingId = R.id.exam_false_txt;
            TextView examFalseTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.exam_false_txt);
            if (examFalseTxt == null) break findViews;
            missingId = R.id.exam_true;
            TextView examTrue = (TextView) ThemeUtils.findChildById(rootView, R.id.exam_true);
            if (examTrue == null) break findViews;
            missingId = R.id.exam_true_txt;
            TextView examTrueTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.exam_true_txt);
            if (examTrueTxt == null) break findViews;
            missingId = R.id.jokertxt;
            TextView jokertxt = (TextView) ThemeUtils.findChildById(rootView, R.id.jokertxt);
            if (jokertxt == null) break findViews;
            missingId = R.id.linearLayout2;
            if (ThemeUtils.findChildById(rootView, R.id.linearLayout2) == null) break findViews;
            missingId = R.id.main_notifi;
            TextView mainNotifi = (TextView) ThemeUtils.findChildById(rootView, R.id.main_notifi);
            if (mainNotifi == null) break findViews;
            missingId = R.id.mainbirinci;
            if (ThemeUtils.findChildById(rootView, R.id.mainbirinci) == null) break findViews;
            missingId = R.id.mainframe;
            FrameLayout mainframe = (FrameLayout) ThemeUtils.findChildById(rootView, R.id.mainframe);
            if (mainframe == null) break findViews;
            missingId = R.id.mainikinci;
            if (ThemeUtils.findChildById(rootView, R.id.mainikinci) == null) break findViews;
            missingId = R.id.mainucuncu;
            if (ThemeUtils.findChildById(rootView, R.id.mainucuncu) == null) break findViews;
            missingId = R.id.mainuser1;
            if (ThemeUtils.findChildById(rootView, R.id.mainuser1) == null) break findViews;
            missingId = R.id.mainuser2;
            if (ThemeUtils.findChildById(rootView, R.id.mainuser2) == null) break findViews;
            missingId = R.id.mainuser3;
            if (ThemeUtils.findChildById(rootView, R.id.mainuser3) == null) break findViews;
            missingId = R.id.mode_cat;
            LinearLayout modeCat = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.mode_cat);
            if (modeCat == null) break findViews;
            missingId = R.id.mode_cat_txt;
            TextView modeCatTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.mode_cat_txt);
            if (modeCatTxt == null) break findViews;
            missingId = R.id.mode_fav;
            LinearLayout modeFav = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.mode_fav);
            if (modeFav == null) break findViews;
            missingId = R.id.mode_fav_txt;
            TextView modeFavTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.mode_fav_txt);
            if (modeFavTxt == null) break findViews;
            missingId = R.id.mode_konu;
            LinearLayout modeKonu = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.mode_konu);
            if (modeKonu == null) break findViews;
            missingId = R.id.mode_konu_txt;
            TextView modeKonuTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.mode_konu_txt);
            if (modeKonuTxt == null) break findViews;
            missingId = R.id.mode_odul;
            if (ThemeUtils.findChildById(rootView, R.id.mode_odul) == null) break findViews;
            missingId = R.id.mode_odul_txt;
            TextView modeOdulTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.mode_odul_txt);
            if (modeOdulTxt == null) break findViews;
            missingId = R.id.mode_odull_txt;
            if (ThemeUtils.findChildById(rootView, R.id.mode_odull_txt) == null) break findViews;
            missingId = R.id.mode_oyun;
            LinearLayout modeOyun = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.mode_oyun);
            if (modeOyun == null) break findViews;
            missingId = R.id.mode_rnd;
            LinearLayout modeRnd = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.mode_rnd);
            if (modeRnd == null) break findViews;
            missingId = R.id.mode_rnd_txt;
            TextView modeRndTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.mode_rnd_txt);
            if (modeRndTxt == null) break findViews;
            missingId = R.id.mode_yarisma;
            if (ThemeUtils.findChildById(rootView, R.id.mode_yarisma) == null) break findViews;
            missingId = R.id.mode_yarisma_txt;
            TextView modeYarismaTxt = (TextView) ThemeUtils.findChildById(rootView, R.id.mode_yarisma_txt);
            if (modeYarismaTxt == null) break findViews;
            missingId = R.id.notifi1;
            TextView notifi1 = (TextView) ThemeUtils.findChildById(rootView, R.id.notifi1);
            if (notifi1 == null) break findViews;
            missingId = R.id.notifi_all;
            TextView notifiAll = (TextView) ThemeUtils.findChildById(rootView, R.id.notifi_all);
            if (notifiAll == null) break findViews;
            missingId = R.id.progressBar1;
            ProgressBar progressBar1 = (ProgressBar) ThemeUtils.findChildById(rootView, R.id.progressBar1);
            if (progressBar1 == null) break findViews;
            missingId = R.id.removeAds;
            if (ThemeUtils.findChildById(rootView, R.id.removeAds) == null) break findViews;
            missingId = R.id.remove_ads_bottom;
            LinearLayout removeAdsBottom = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.remove_ads_bottom);
            if (removeAdsBottom == null) break findViews;
            missingId = R.id.study_coach_badge;
            if (ThemeUtils.findChildById(rootView, R.id.study_coach_badge) == null) break findViews;
            missingId = R.id.study_coach_card;
            LinearLayout studyCoachCard = (LinearLayout) ThemeUtils.findChildById(rootView, R.id.study_coach_card);
            if (studyCoachCard == null) break findViews;
            missingId = R.id.study_coach_stat;
            TextView studyCoachStat = (TextView) ThemeUtils.findChildById(rootView, R.id.study_coach_stat);
            if (studyCoachStat == null) break findViews;
            missingId = R.id.study_coach_subtitle;
            TextView studyCoachSubtitle = (TextView) ThemeUtils.findChildById(rootView, R.id.study_coach_subtitle);
            if (studyCoachSubtitle == null) break findViews;
            missingId = R.id.study_coach_title;
            TextView studyCoachTitle = (TextView) ThemeUtils.findChildById(rootView, R.id.study_coach_title);
            if (studyCoachTitle == null) break findViews;
            missingId = R.id.tv_rank;
            TextView tvRank = (TextView) ThemeUtils.findChildById(rootView, R.id.tv_rank);
            if (tvRank == null) break findViews;
            missingId = R.id.username;
            TextView username = (TextView) ThemeUtils.findChildById(rootView, R.id.username);
            if (username == null) break findViews;

            // The order of the arguments must match the parameter order of the ActivityMainBinding
            // constructor.
            mainBinding = new ActivityMainBinding((ConstraintLayout) rootView, aiTestCreator, avatar, barCategories,
                    barLeaderboard, barMain, barProfile, btnSettings, cark,
                    carkEntryCard, dailyTimeTxt, dailyTitle, dailyTxt, dailybonus,
                    earnjokerbtn, examCount, examCountTxt, examFalse, examFalseTxt,
                    examTrue, examTrueTxt, jokertxt, mainNotifi, mainframe,
                    modeCat, modeCatTxt, modeFav, modeFavTxt,
                    modeKonu, modeKonuTxt, modeOdulTxt, modeOyun,
                    modeRnd, modeRndTxt, modeYarismaTxt, notifi1, notifiAll,
                    progressBar1, removeAdsBottom, studyCoachCard, studyCoachStat, studyCoachSubtitle,
                    studyCoachTitle, tvRank, username);
        }
        // When a view is missing, Errors.fail receives the full resource name, and onCreate
        // returns before any listener, preference or network work starts.
        if (mainBinding == null) {
            Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            return;
        }
        binding = mainBinding;
        // From this point the inflated rootView is the visible content, so the binding fields and
        // findViewById refer to the same views.
        setContentView(rootView);

        // prefs holds the "BanKontrol" preferences in private mode. It stores the wheel's spin
        // count and last spin time that are read further down.
        prefs = getSharedPreferences("BanKontrol", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        preferencesEditor = prefsEditor;

        // Runtime notification permission exists only from API 33 (TIRAMISU). It is requested only
        // if not yet granted, and 705 is the request code used for this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.check(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                PermissionCompat.request(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 705);
            }
        }

        // Schedules AdventureReminderWorker as periodic work. The settings below fix its timing
        // before build is called.
        WorkRequestBuilder reminderBuilder = new PeriodicWorkBuilder(AdventureReminderWorker.class);
        WorkSpec reminderSpec = (WorkSpec) reminderBuilder.workSpec;
        int workType = WorkSpec.WORK_TYPE;
        // The interval is 12 * 60 * 60 * 1000 = 43,200,000 ms. coerceIn keeps the flex value
        // between 5 minutes (300,000 ms) and 12 hours, and since 12 hours is already the upper
        // bound, the flex equals the full interval.
        reminderSpec.intervalDuration = 12L * 60 * 60 * 1000L; // 12 saat
        reminderSpec.flexDuration = Ranges.coerceIn(12L * 60 * 60 * 1000L, 5L * 60 * 1000L, 12L * 60 * 60 * 1000L);
        // The first run waits 4 hours after enqueueing.
        PeriodicWork reminderRequest = (PeriodicWork) ((PeriodicWorkBuilder) reminderBuilder.setInitialDelay(4L, TimeUnit.HOURS)).build();
        Context reminderContext = this.getApplicationContext();
        WorkScheduler workManager = WorkScheduler.getInstance(reminderContext);
        ReplacePolicy existingPolicy = ReplacePolicy.KEEP;
        // The work is registered under the fixed unique name "adventure_daily_task_reminder" with
        // the KEEP policy.
        new UniqueWorkRequest(workManager, "adventure_daily_task_reminder", existingPolicy, Collections.singletonList(reminderRequest), 0).enqueue();

        // The rewarded ad starts loading during onCreate so it may be ready before the user opens
        // the wheel.
        loadRewardedAd();

        // In-app review
        Context reviewContext = this.getApplicationContext();
        // Falls back to the activity itself if no application context is returned.
        Context context = reviewContext == null ? this : reviewContext;
        reviewManager = new ReviewHelper(new ReviewClient(context));
        ReviewClient reviewClient = (ReviewClient) reviewManager.client;
        PlayLogger reviewLogger = ReviewClient.LOGGER;
        reviewLogger.info("requestInAppReview (%s)", reviewClient.packageName);
        Task reviewTask;
        // With no review service available, no request is sent. Instead a task that has already
        // failed with status -1 is built, so the completion listener attached below still runs in
        // every case.
        if (reviewClient.service == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(reviewLogger.tag,
                        "Play Store app is either not installed or not the official version", new Object[0]));
            }
            HashMap errorMessages = ReviewErrorCodes.MESSAGES;
            Integer errorCode = -1;
            // The message holds the code and, only when ReviewErrorCodes.MESSAGES has an entry for
            // -1, that entry's text and a reference name. Otherwise the text after the colon is
            // empty.
            String errorText = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                            : (String) errorMessages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.NAMES.get(errorCode) + ")");
            Status status = new Status(-1, errorText, null, null);
            reviewTask = TaskUtils.forException(new ApiStatusException(status));
        } else {
            // completion is both the result source and the task the caller waits on.
            // ReviewRunnable mode 0 wraps the actual review request.
            Dispatcher completion = new Dispatcher();
            ServiceConnector service = reviewClient.service;
            ReviewRunnable requestRunnable = new ReviewRunnable(reviewClient, completion, completion, 0);
            // The source is registered in pendingSources under the service lock before any work is
            // posted, so the ServiceCallback can find and remove it when the task completes.
            synchronized (service.lock) {
                service.pendingSources.add(completion);
                completion.task.addCompleteListener(new ServiceCallback(service, 6, completion));
            }
            synchronized (service.lock) {
                // getAndIncrement returns the count before it is raised, so the debug message is
                // logged only when an earlier connection was already counted.
                if (service.connectionCount.getAndIncrement() > 0) {
                    PlayLogger serviceLogger = service.logger;
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(serviceLogger.tag, "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // The request is run on the service's own handler thread. ReviewRunnable mode 1 takes
            // the service, the completion and the inner request runnable.
            service.getHandler().post(new ReviewRunnable(service, completion, requestRunnable, 1));
            reviewTask = completion.task;
        }
        // MainActivityCallback code 0 receives the review result, whether it succeeded or failed.
        reviewTask.addCompleteListener(new MainActivityCallback(this, 0));

        // Custom font atamalari
        binding.examFalse.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.examTrue.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.examCount.setTypeface(Fonts.valueFont(getApplicationContext()));
        LinearLayout removeAdsCard = findViewById(R.id.removeAds);

        binding.examFalseTxt.setTypeface(Fonts.labelFont(getApplicationContext()));
        binding.examTrueTxt.setTypeface(Fonts.labelFont(getApplicationContext()));
        binding.examCountTxt.setTypeface(Fonts.labelFont(getApplicationContext()));
        binding.username.setTypeface(Fonts.nameFont(getApplicationContext()));
        // This face and the two ExtraLight faces below are created from asset files on every call,
        // while the other texts use the Fonts helpers.
        binding.tvRank.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "BookItalic.ttf"));
        binding.dailyTitle.setTypeface(Fonts.titleFont(getApplicationContext()));
        binding.jokertxt.setTypeface(Fonts.labelFont(getApplicationContext()));
        binding.dailyTimeTxt.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "ExtraLight.ttf"));
        binding.dailyTxt.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "ExtraLight.ttf"));
        binding.modeCatTxt.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.modeFavTxt.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.modeYarismaTxt.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.modeOdulTxt.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.modeRndTxt.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.modeKonuTxt.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.mainNotifi.setTypeface(Fonts.titleFont(getApplicationContext()));
        binding.notifiAll.setTypeface(Fonts.valueFont(getApplicationContext()));
        binding.notifi1.setTypeface(Fonts.titleFont(getApplicationContext()));

        TextView modeCompetitionTextView = findViewById(R.id.mode_yarisma_txt);
        modeCompetition = findViewById(R.id.mode_yarisma);

        // With no stored api code the login/registration screen is started. The menu setup in the
        // else branch is then skipped, but the code after this if/else still runs.
        if (PreferenceStore.get(getApplicationContext(), "apicode").equals("")) {
            ActivityLauncher.start(this, Reglog.class);
        } else {
            // The topic mode is hidden unless the "konu" preference is exactly "1". INVISIBLE
            // keeps its space in the layout.
            if (!PreferenceStore.get(getApplicationContext(), "konu").equals("1")) {
                binding.modeKonu.setVisibility(View.INVISIBLE);
            }

            binding.barMain.setImageResource(R.drawable.bottombar_main_active);

            // Each MainMenuClickListener number selects which menu action runs. The numbers used
            // in this method are all different, so each view gets its own action.
            binding.barCategories.setOnClickListener(new MainMenuClickListener(this, 11));
            binding.barLeaderboard.setOnClickListener(new MainMenuClickListener(this, 13));
            binding.barProfile.setOnClickListener(new MainMenuClickListener(this, 14));


            ImageLoader.load(this, PreferenceStore.get(getApplicationContext(), "avatar"), binding.avatar);
            binding.username.setText(PreferenceStore.get(getApplicationContext(), "username"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The "#" placeholder in the main_leader string is replaced with the stored rank
                // before the result is parsed as HTML. HtmlParser is used on API 24 (N) and above,
                // and Html.fromHtml below that.
                binding.tvRank.setText(HtmlParser.parse(getString(R.string.main_leader).replace("#", String.valueOf(PreferenceStore.get(getApplicationContext(), "rank")))));
            } else {
                binding.tvRank.setText(Html.fromHtml(getString(R.string.main_leader).replace("#", String.valueOf(PreferenceStore.get(getApplicationContext(), "rank")))));
            }


            int dailyTime;
            try {
                // A missing or non-numeric "dailybonus" value falls back to 0, which shows the
                // full 24 as remaining.
                dailyTime = Integer.parseInt(PreferenceStore.get(getApplicationContext(), "dailybonus"));
            } catch (Exception e) {
                dailyTime = 0;
                e.printStackTrace();
            }

            // A value of 24 or more means the bonus is ready: the bar is filled to 24 and an
            // interstitial ad starts loading. interstitialShown is reset so that ad can still be
            // shown.
            if (dailyTime >= 24) {
                binding.dailyTimeTxt.setText(getString(R.string.main_daily_time_end));
                binding.progressBar1.setProgress(24);
                interstitialCode = PreferenceStore.get(getApplicationContext(), "interstitial");
                interstitialShown = false;
                AdRequestBuilder requestBuilder = new AdRequestBuilder(0);
                AdRequestOptions adRequest = new AdRequestOptions(requestBuilder);
                InterstitialVideoAd.load(this, interstitialCode, adRequest, new InterstitialLoadCallback(this, 1));
            } else if (dailyTime < 0) {
                binding.dailyTimeTxt.setText(getString(R.string.main_daily_time).replace("#", "24"));
                binding.progressBar1.setProgress(0);
            } else {
                binding.progressBar1.setProgress(dailyTime);
                binding.dailyTimeTxt.setText(getString(R.string.main_daily_time).replace("#", String.valueOf(24 - dailyTime)));
            }

            binding.examFalse.setText(PreferenceStore.get(getApplicationContext(), "examfalse"));
            binding.examTrue.setText(PreferenceStore.get(getApplicationContext(), "examtrue"));
            binding.examCount.setText(PreferenceStore.get(getApplicationContext(), "examcount"));

            binding.notifi1.setText(PreferenceStore.get(getApplicationContext(), "notifitxt"));


            binding.notifiAll.setOnClickListener(new MainMenuClickListener(this, 0));

            binding.modeCat.setOnClickListener(new MainMenuClickListener(this, 1));

            binding.modeRnd.setOnClickListener(new MainMenuClickListener(this, 2));

            binding.btnSettings.setOnClickListener(new MainMenuClickListener(this, 3));
            binding.modeFav.setOnClickListener(new MainMenuClickListener(this, 4));

            binding.modeOyun.setOnClickListener(new MainMenuClickListener(this, 5));
            binding.aiTestCreator.setOnClickListener(new MainMenuClickListener(this, 6));

            binding.carkEntryCard.setOnClickListener(new MainMenuClickListener(this, 7));

            Context wrongContext = getApplicationContext();
            int wrongCount;
            try {
                // If the wrong-question store cannot be read, the count is treated as 0, so the
                // card falls through to the other two branches.
                wrongCount = WrongQuestionStorage.loadItems(wrongContext).length();
            } catch (Exception e) {
                wrongCount = 0;
            }
            SubjectInfo dominantSubject = WrongQuestionStorage.dominantSubject(getApplicationContext());
            int totalAnswerCount;
            int trueCount;
            try {
                trueCount = Integer.parseInt(PreferenceStore.get(getApplicationContext(), "examtrue"));
            } catch (Exception e) {
                trueCount = 0;
            }
            int falseCount;
            try {
                falseCount = Integer.parseInt(PreferenceStore.get(getApplicationContext(), "examfalse"));
            } catch (Exception e) {
                falseCount = 0;
            }
            // Each count falls back to 0 on its own when unreadable, so one bad value does not
            // zero the other.
            totalAnswerCount = trueCount + falseCount;

            // Stored wrong questions always take priority. The card then names the dominant
            // subject and leads to the wrong-answers section.
            if (wrongCount > 0) {
                binding.studyCoachTitle.setText(dominantSubject.getTitle().concat(" tekrarı iyi gider"));
                binding.studyCoachSubtitle.setText("Yanlış defterinde " + wrongCount + " soru var. Akıllı tekrar ile benzer soruları çözebilirsin.");
                binding.studyCoachStat.setText("Yanlışlarım bölümüne geç");
                binding.studyCoachCard.setOnClickListener(new MainMenuClickListener(this, 8));
            } else if (totalAnswerCount >= 10 && falseCount > trueCount) {
                binding.studyCoachTitle.setText("Bugün konu çalışması iyi gider");
                binding.studyCoachSubtitle.setText("Zorlandığın alanları sakin sakin tekrar edelim.");
                binding.studyCoachStat.setText("Konu Çalış moduna geç");
                binding.studyCoachCard.setOnClickListener(new MainMenuClickListener(this, 9));
            } else {
                binding.studyCoachTitle.setText("Bugün 10 soruluk hızlı test çöz");
                binding.studyCoachSubtitle.setText("Kısa bir çalışma ile ritmini koruyalım.");
                // With a total of 0 the stat line shows the start prompt. Otherwise it shows the
                // total, for example "Toplam cevap: 8".
                binding.studyCoachStat.setText(totalAnswerCount > 0 ? "Toplam cevap: " + totalAnswerCount : "Hazırsan başlayalım");
                binding.studyCoachCard.setOnClickListener(new MainMenuClickListener(this, 10));
            }

            modeCompetition.setOnClickListener(new MainMenuClickListener(this, 12));
            binding.dailybonus.setOnClickListener(new MainMenuClickListener(this, 17));
            binding.earnjokerbtn.setOnClickListener(new MainMenuClickListener(this, 18));
            binding.removeAdsBottom.setOnClickListener(new MainMenuClickListener(this, 19));
            binding.modeKonu.setOnClickListener(new MainMenuClickListener(this, 20));
            // mode_odul is looked up directly, because the binding does not keep a field for that
            // container.
            findViewById(R.id.mode_odul).setOnClickListener(new MainMenuClickListener(this, 24));
            updateRemoveAdsVisibility();
            // The card is made clickable and focusable and brought to the front of its parent, so
            // it is drawn above its sibling views.
            removeAdsCard.setClickable(true);
            removeAdsCard.setFocusable(true);
            removeAdsCard.bringToFront();
            removeAdsCard.setOnClickListener(new MainMenuClickListener(this, 21));

            // This listener is replaced on the next statement after the if/else, which runs in
            // both branches, so the wheel icon ends up with action 23.
            binding.cark.setOnClickListener(new MainMenuClickListener(this, 22));
        }

        binding.cark.setOnClickListener(new MainMenuClickListener(this, 23));

        // An empty "son_cark_zamani" value means no spin time has been stored yet, so the server
        // time is fetched first.
        String lastPlayedTime = prefs.getString("son_cark_zamani", "");
        if (lastPlayedTime.isEmpty()) {
            fetchServerTime();
        }

        AssetPreloader.load(getAssets());

        // The three podium fields are assigned only further down in this method. On a first
        // onCreate they are still null here, and onResume, which runs after onCreate, performs
        // this load once they are set.
        if (firstUserImage != null && secondUserImage != null && thirdUserImage != null) {
            loadLeaderboard("dailyleaderboard");
            loadLeaderboard("leaderboard");
        }

        AdBannerView adView = new AdBannerView(this);
        FrameLayout adContainer = binding.mainframe;
        adView.setVisibility(View.GONE);
        // These fields hold direct references to podium and avatar views so that parseLeaderboard,
        // bindLeader and onResume can reach them without going through the binding.
        avatarImage = (ImageView) findViewById(R.id.avatar);
        firstUserImage = (ImageView) findViewById(R.id.mainuser1);
        secondUserImage = (ImageView) findViewById(R.id.mainuser2);
        thirdUserImage = (ImageView) findViewById(R.id.mainuser3);
        firstUserText = (TextView) findViewById(R.id.mainbirinci);
        secondUserText = (TextView) findViewById(R.id.mainikinci);
        thirdUserText = (TextView) findViewById(R.id.mainucuncu);


        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Every branch makes the same call, so the scheduler runs only when the screen is created
        // during the local hours 1, 7, 12, 17, 18, 19 or 22. For example, opening at 12:30
        // triggers it and opening at 13:05 does not.
        if (hour == 1) {
            ServiceLocator.getInstance().getScheduler().run(null);
        } else if (hour == 7) {
            ServiceLocator.getInstance().getScheduler().run(null);
        } else if (hour == 12) {
            ServiceLocator.getInstance().getScheduler().run(null);
        } else if (hour == 17) {
            ServiceLocator.getInstance().getScheduler().run(null);
        } else if (hour == 18) {
            ServiceLocator.getInstance().getScheduler().run(null);
        } else if (hour == 19) {
            ServiceLocator.getInstance().getScheduler().run(null);
        } else if (hour == 22) {
            ServiceLocator.getInstance().getScheduler().run(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The avatar is reloaded on every resume, so a picture changed on another screen shows up
        // when the user returns here.
        if (avatarImage != null) {
            ImageLoader.load(this, PreferenceStore.get(getApplicationContext(), "avatar"), avatarImage);
        }
        updateRemoveAdsVisibility();

        // Both boards are requested again on every resume. Within the cache windows set in
        // loadLeaderboard (1 minute daily, 5 minutes overall), this reuses the stored response
        // instead of calling the server.
        if (firstUserImage != null && secondUserImage != null && thirdUserImage != null) {
            loadLeaderboard("dailyleaderboard");
            loadLeaderboard("leaderboard");
        }
    }

    /**
     * Requests the current server time with the stored api code. MainActivityCallback code 1
     * handles the reply and Errors(8) the failure. onCreate calls it only when no wheel spin time
     * has been stored yet.
     */
    public final void fetchServerTime() {
        String apiCode = PreferenceStore.get(getApplicationContext(), "apicode");
        String url = ApiUrls.buildGetUrl("getTimeNow", apiCode);

        NetworkQueue requestQueue = NetworkQueue.getInstance(getApplicationContext());
        ApiRequest request = new ApiRequest(
                Request.Method.GET,
                url,
                new MainActivityCallback(this, 1),
                new Errors(8)
        );
        requestQueue.add(request);
    }

    /**
     * Builds a fresh spin dialog each time it is called. Any dialog already showing is dismissed
     * first, so only one exists at a time. withAd chooses between watch-an-ad mode, which uses the
     * saved spin count, and a plain spin with a fixed 3 rights.
     */
    public final void showSpinDialog(boolean withAd) {
        if (spinDialog != null && spinDialog.isShowing()) {
            spinDialog.dismiss();
        }
        spinDialog = new Dialog(this, R.style.SonucDialog);
        wheelDialog = spinDialog;
        spinDialog.setContentView(R.layout.cark_popup);
        // The window background is transparent, so only the popup layout's own drawing is visible,
        // centred on screen.
        spinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        spinDialog.getWindow().setGravity(Gravity.CENTER);

        // spinButton, closeSpinButton and spinWarning must be set here, because onWheelPrizeGiven
        // reads them later.
        spinButton = spinDialog.findViewById(R.id.cevirButonu);
        closeSpinButton = spinDialog.findViewById(R.id.carkKapatButonu);
        spinWarning = spinDialog.findViewById(R.id.carkUyari);

        new Random();

        if (withAd) {
            spinWithAd = true;
            // The saved count comes from "cevirim_hakki" and defaults to 3 when nothing has been
            // saved.
            spinRights = prefs.getInt("cevirim_hakki", 3);
            spinWarning.setText("Reklam İzleyerek Tekrar Çevirebilirsiniz. " + spinRights + " Hak");
            spinButton.setText("İZLE ÇEVİR");
        } else {
            spinWithAd = false;
            spinRights = 3;
        }
        // hasSpinChance always mirrors the mode chosen above.
        hasSpinChance = spinWithAd;

        // MainMenuClickListener actions 15 and 16 handle the spin and close buttons.
        spinButton.setOnClickListener(new MainMenuClickListener(this, 15));
        closeSpinButton.setOnClickListener(new MainMenuClickListener(this, 16));
        // The dialog cannot be closed with back or an outside touch, so it closes only through its
        // buttons or through onWheelPrizeGiven.
        spinDialog.setCancelable(false);
        spinDialog.setCanceledOnTouchOutside(false);
        // show is skipped on a finishing or destroyed activity. The dialog object is still built
        // and stored in the fields.
        if (!isFinishing() && !isDestroyed()) {
            spinDialog.show();
        }
    }
}
