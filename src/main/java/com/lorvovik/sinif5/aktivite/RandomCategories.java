/*
 * Shows the random-categories screen and counts visits toward an interstitial ad. onCreate first
 * updates or clears a counter in a private preferences file and may show the ad. It then inflates
 * the layout and gives the bottom bar, back, settings, the question-count row and the go button to
 * RandomCategoriesClickListener with indices 0 to 7. It fills the note text from stored values and
 * queues a GET for the category list, handled by ResponseListener code 16 and Errors code 16. The
 * system back key opens MainActivity.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AdManager;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.CategoryListAdapter;
import unnamed.Errors;
import unnamed.FontProvider;
import unnamed.LoadingOverlay;
import unnamed.PreferenceStore;
import unnamed.RandomCategoriesClickListener;
import unnamed.RequestQueueHolder;
import unnamed.ResponseListener;

public class RandomCategories extends BaseActivity {

    public ImageView backbtn, ayarlar;
    public TextView baslik, altbaslik, notyazi, btngo;
    public String full_note = "";
    public ArrayList<String> liste;
    public CategoryListAdapter adapter;
    public GridView grid;
    public LinearLayout kacsoru;
    public ArrayList items = new ArrayList();
    public String questionLimit = "";

    @Override
    public final void onBackPressed() {
        ActivityLauncher.open(this, MainActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once the stored counter reaches 2 it is reset and an interstitial is shown; otherwise it is incremented
        if (AdManager.getLaunchCount(this) >= 2) {
            // clear() empties the whole file, removing KEY_ADMOB together with any other key
            // stored in it.
            SharedPreferences pref = getSharedPreferences(getPackageName() + "_sharedAdmob.xml", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.apply();
            // The ad is shown only when the global adsEnabled flag is on and the stored removeAds
            // value is not the text true.
            if (AdManager.adsEnabled) {
                if (!PreferenceStore.getString(this, "removeAds").equals("true")) {
                    AdManager.interstitialManager.show(AdManager.adUnitId);
                }
            }
        } else {
            // Example: if getLaunchCount returns 1, launchCount is 2, and 2 is written under
            // KEY_ADMOB.
            int launchCount = AdManager.getLaunchCount(this) + 1;
            SharedPreferences pref = getSharedPreferences(getPackageName() + "_sharedAdmob.xml", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("KEY_ADMOB", launchCount);
            editor.apply();
        }
        setContentView(R.layout.activity_rndcategories);

        ImageView imgmainpage = findViewById(R.id.bar_main);
        ImageView imgCategoriesPage = findViewById(R.id.bar_categories);
        ImageView imgLeaderboardPage = findViewById(R.id.bar_leaderboard);
        ImageView imgProfilePage = findViewById(R.id.bar_profile);
        imgmainpage.setOnClickListener(new RandomCategoriesClickListener(this, 0));
        imgCategoriesPage.setOnClickListener(new RandomCategoriesClickListener(this, 1));
        imgLeaderboardPage.setOnClickListener(new RandomCategoriesClickListener(this, 2));
        imgProfilePage.setOnClickListener(new RandomCategoriesClickListener(this, 3));

        baslik = findViewById(R.id.bar_title);
        altbaslik = findViewById(R.id.tv_subtitle);
        notyazi = findViewById(R.id.tv_note);
        grid = findViewById(R.id.liste);
        backbtn = findViewById(R.id.bar_back);
        ayarlar = findViewById(R.id.bat_settings);
        btngo = findViewById(R.id.btngo);
        kacsoru = findViewById(R.id.kacsoru);
        baslik.setTypeface(FontProvider.getTitleTypeface(getApplicationContext()));
        altbaslik.setTypeface(FontProvider.getBodyTypeface(getApplicationContext()));
        notyazi.setTypeface(FontProvider.getBodyTypeface(getApplicationContext()));

        // Every # in the note is replaced by the stored rndcatjoker value, and then every * by the
        // joker value. Because * is replaced second, a * inside the rndcatjoker value would be
        // replaced too.
        notyazi.setText(getString(R.string.rndcat_note).replace("#", PreferenceStore.getString(getApplicationContext(), "rndcatjoker")).replace("*", PreferenceStore.getString(getApplicationContext(), "joker")));


        backbtn.setOnClickListener(new RandomCategoriesClickListener(this, 4));
        ayarlar.setOnClickListener(new RandomCategoriesClickListener(this, 5));
        liste = new ArrayList<>();
        // 0 = GET
        RequestQueueHolder.getInstance(getApplicationContext()).add(new ApiRequest(Request.Method.GET, ApiUrls.buildGetUrl("rndcategories", PreferenceStore.getString(getApplicationContext(), "apicode")), new ResponseListener(16, this), new Errors(16)));

        // kacsoru and btngo use the same listener class as the bars and are told apart only by
        // indices 6 and 7.
        kacsoru.setOnClickListener(new RandomCategoriesClickListener(this, 6));
        btngo.setOnClickListener(new RandomCategoriesClickListener(this, 7));

        LoadingOverlay loadingOverlay = new LoadingOverlay(this);
        FrameLayout mFrameLayout = findViewById(R.id.mainframe);
        loadingOverlay.setVisibility(View.GONE);
    }

}
