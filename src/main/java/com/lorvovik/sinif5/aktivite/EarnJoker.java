/*
 * Runs the joker store screen: onCreate starts the Mobile Ads SDK, begins loading a rewarded ad
 * and asks the server for the day's joker info, then looks up the views, sets fonts and attaches
 * click listeners. Ad and network results come back through listener objects that are handed this
 * activity together with a number. grantJoker raises the joker count kept in PreferenceStore and
 * shows a toast. Back navigation goes to MainActivity.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.AdLoadRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdsInitListener;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.EarnJokerClickListener;
import unnamed.ErrorDispatchListener;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.RequestQueueProvider;
import unnamed.ResponseDispatchListener;
import unnamed.RewardAd;
import unnamed.RewardLoadCallback;

public class EarnJoker extends BaseActivity {

    public TextView titleView;
    public TextView adsText;
    public TextView buyText;
    public TextView rateText;
    public TextView noAdsText;

    public ImageView backButton;
    public ImageView settingsButton;

    public LinearLayout adsLayout;
    public LinearLayout buyLayout;
    public LinearLayout rateLayout;
    public LinearLayout noAdsLayout;

    /**
     * loadRewardAd starts a new load only while this is null, so once it holds an ad, later calls
     * do nothing beyond refreshing rewardCode.
     */
    public RewardAd rewardedAd;
    public boolean isFirstRun = true;
    /**
     * Static, so one value is shared by every instance; loadRewardAd overwrites it from the
     * "reward" preference before each load.
     */
    public static String rewardCode = "";
    /**
     * Cleared to false each time loadRewardAd begins a new load.
     */
    public boolean rewardLoaded = false;

    @Override
    public final void onBackPressed() {
        // Does not call super, so instead of the default finish the screen hands off to
        // ActivityLauncher with MainActivity as the target.
        ActivityLauncher.launch(EarnJoker.this, MainActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnjoker);

        MobileAds.initialize(this, new AdsInitListener(1));
        loadRewardAd();
        loadJokerInfo();

        // Alt navigasyon çubuğu kurulumu ve tıklama olayları
        ImageView barIcon1 = EarnJoker.this.findViewById(R.id.bar_main);
        ImageView barIcon2 = EarnJoker.this.findViewById(R.id.bar_categories);
        ImageView barIcon3 = EarnJoker.this.findViewById(R.id.bar_leaderboard);
        ImageView barIcon4 = EarnJoker.this.findViewById(R.id.bar_profile);

        // Each bottom-bar listener gets a distinct number; the fourth icon gets no listener and is
        // only switched to its active drawable.
        barIcon1.setOnClickListener(new EarnJokerClickListener(this, 0));
        barIcon2.setOnClickListener(new EarnJokerClickListener(this, 1));
        barIcon3.setOnClickListener(new EarnJokerClickListener(this, 2));
        barIcon4.setImageResource(R.drawable.bottombar_magaza_active);

        titleView = EarnJoker.this.findViewById(R.id.bar_title);
        backButton = EarnJoker.this.findViewById(R.id.bar_back);
        settingsButton = EarnJoker.this.findViewById(R.id.bat_settings);

        adsText = EarnJoker.this.findViewById(R.id.tv_ads);
        buyText = EarnJoker.this.findViewById(R.id.tv_buy);
        rateText = EarnJoker.this.findViewById(R.id.tv_rateus);
        noAdsText = EarnJoker.this.findViewById(R.id.tv_noads);

        adsLayout = EarnJoker.this.findViewById(R.id.ll_ads);
        buyLayout = EarnJoker.this.findViewById(R.id.ll_buy);
        rateLayout = EarnJoker.this.findViewById(R.id.ll_rateus);
        noAdsLayout = EarnJoker.this.findViewById(R.id.ll_noads);

        titleView.setTypeface(FontProvider.headlineTypeface(getApplicationContext()));
        adsText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));
        buyText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));
        rateText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));
        noAdsText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));

        // Eğer reklamlar kaldırılmamışsa "reklamları kaldır" seçeneğini gösteriyoruz
        if (PreferenceStore.getString(EarnJoker.this, "removeAds").equals("")) {
            noAdsLayout.setVisibility(View.VISIBLE);
        }

        // Codes 3 to 8 continue after the bar icons' 0 to 2, so every clickable view on this
        // screen has its own number.
        backButton.setOnClickListener(new EarnJokerClickListener(this, 3));
        settingsButton.setOnClickListener(new EarnJokerClickListener(this, 4));
        adsLayout.setOnClickListener(new EarnJokerClickListener(this, 5));
        rateLayout.setOnClickListener(new EarnJokerClickListener(this, 6));
        buyLayout.setOnClickListener(new EarnJokerClickListener(this, 7));
        noAdsLayout.setOnClickListener(new EarnJokerClickListener(this, 8));
    }

    /**
     * The day's store joker that getjokerinfo granted on the server: the local count follows.
     */
    public final void grantJoker() {
        // A missing or non-numeric stored value makes the parse throw and counts as 0, so the
        // first grant stores "1"; a stored "4" becomes "5".
        int jokers;
        try {
            jokers = Integer.parseInt(PreferenceStore.getString(getApplicationContext(), "joker"));
        } catch (Exception e) {
            jokers = 0;
        }
        PreferenceStore.putString(getApplicationContext(), "joker", String.valueOf(jokers + 1));
        Toast.makeText(this, getString(R.string.earnjoker_daily), Toast.LENGTH_SHORT).show();
    }

    public final void loadJokerInfo() {
        // GET to the getjokerinfo endpoint, keyed by the stored apicode; success goes to
        // ResponseDispatchListener with code 8 and failure to ErrorDispatchListener with code 6.
        // This method itself changes no local count.
        RequestQueueProvider.get(getApplicationContext())
                .add(new ApiRequest(Request.Method.GET, ApiUrls.buildGetUrl("getjokerinfo", PreferenceStore.getString(getApplicationContext(), "apicode")),
                        new ResponseDispatchListener(8, this),
                        new ErrorDispatchListener(6, this)));
    }

    public final void loadRewardAd() {
        // Re-read on every call, so a changed "reward" preference takes effect at the next load.
        rewardCode = PreferenceStore.getString(getApplicationContext(),"reward");

        if (rewardedAd == null) {
            rewardLoaded = false;
            AdRequestBuilder requestBuilder = new AdRequestBuilder(0);
            AdLoadRequest adRequest = new AdLoadRequest(requestBuilder);
            // The result comes back through RewardLoadCallback, which receives this activity and
            // code 2.
            RewardAd.load(this, rewardCode, adRequest, new RewardLoadCallback(this, 2));
        }
    }
}
