/*
 * Shows three reward WebViews and three winner images under a bottom bar, then requests data
 * through the Volley queue from an address ApiUrls builds from "oduller" and the stored apicode.
 * The response goes to DispatchHolder with code 4 and this activity, and failures go to
 * RequestErrorListener with code 6. bindRewardItem, reached through showWinner, loads a winner
 * image and attaches a click listener carrying the username and point. The first/second/third
 * fields refer to the same view objects as reward1–3 and user1–3.
 */
package com.lorvovik.sinif5.aktivite;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.ApiStringRequest;
import unnamed.ApiUrls;
import unnamed.AwardsClickListener;
import unnamed.BaseActivity;
import unnamed.DispatchHolder;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.PreferenceStore;
import unnamed.RequestErrorListener;
import unnamed.RequestQueueProvider;
import unnamed.RewardClickListener;

public class Awards extends BaseActivity {
    public TextView titleText;
    public ImageView backButton;
    public ImageView settingsButton;
    public WebView reward1View;
    public WebView reward2View;
    public WebView reward3View;
    public ImageView user1Avatar;
    public ImageView user2Avatar;
    public ImageView user3Avatar;
    /**
     * Assigned in onCreate to the very same view objects as reward1View–reward3View, so either
     * name reaches the same view.
     */
    public WebView firstAwardView, secondAwardView, thirdAwardView;
    public ImageView firstPlaceView, secondPlaceView, thirdPlaceView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oduller);
        ImageView barMain = findViewById(R.id.bar_main);
        ImageView barCategories = findViewById(R.id.bar_categories);
        ImageView barLeaderboard = findViewById(R.id.bar_leaderboard);
        ImageView barProfile = findViewById(R.id.bar_profile);

        // Each listener gets this activity and an index: 0–3 for the bottom bar, 4 for back and 5
        // for settings.
        barMain.setOnClickListener(new AwardsClickListener(this, 0));
        barCategories.setOnClickListener(new AwardsClickListener(this, 1));
        barLeaderboard.setOnClickListener(new AwardsClickListener(this, 2));
        barProfile.setOnClickListener(new AwardsClickListener(this, 3));

        titleText = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);
        Typeface tf = FontProvider.getTypeface(getApplicationContext());
        titleText.setTypeface(tf);
        reward1View = findViewById(R.id.odul1);
        reward2View = findViewById(R.id.odul2);
        reward3View = findViewById(R.id.odul3);
        user1Avatar = findViewById(R.id.user1);
        user2Avatar = findViewById(R.id.user2);
        user3Avatar = findViewById(R.id.user3);
        firstAwardView = reward1View; secondAwardView = reward2View; thirdAwardView = reward3View;
        firstPlaceView = user1Avatar; secondPlaceView = user2Avatar; thirdPlaceView = user3Avatar;

        backButton.setOnClickListener(new AwardsClickListener(this, 4));
        settingsButton.setOnClickListener(new AwardsClickListener(this, 5));

        // All three WebViews get identical settings before any content arrives.
        configureWebView(reward1View);
        configureWebView(reward2View);
        configureWebView(reward3View);

        // Placeholders stay until bindRewardItem loads a winner image into each view.
        setAvatarPlaceholder(user1Avatar);
        setAvatarPlaceholder(user2Avatar);
        setAvatarPlaceholder(user3Avatar);

        // The request runs asynchronously, and the views above are already set up when its
        // response arrives.
        RequestQueueProvider.get(getApplicationContext())
                .add(new ApiStringRequest(Request.Method.GET, ApiUrls.build("oduller", PreferenceStore.getString(getApplicationContext(), "apicode")), new DispatchHolder(4, this), new RequestErrorListener(6)));
    }

    /**
     * Enables JavaScript, wide viewport with overview mode and single-column layout, and a grey
     * background. A plain WebViewClient makes link loads stay inside the view.
     */
    public static void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setBackgroundColor(Color.parseColor("#e7e7e7"));
        webView.setWebViewClient(new WebViewClient());

    }

    @Override
    public final void onBackPressed() {
        // Back always launches MainActivity instead of calling super.
        ActivityLauncher.launch(this, MainActivity.class);
    }

    public final void setAvatarPlaceholder(ImageView imageView) {
        // The drawable is looked up by name at runtime; getIdentifier returns 0 when no such
        // drawable exists.
        int resourceId = getResources().getIdentifier("oval_oduller", "drawable", getPackageName());
        imageView.setImageResource(resourceId);
    }

    /**
     * Delegates unchanged to bindRewardItem, with the avatar URL as the image source.
     */
    public final void showWinner(String point, String avatar, String username, ImageView view) {
        bindRewardItem(point, avatar, username, view);
    }

    public final void bindRewardItem(String point, String imageUrl, String username, ImageView rewardView) {
        // The tag is blank while the image load starts and afterwards holds the winner's username.
        // The click listener gets the username and point directly.
        rewardView.setTag("");
        // This activity is passed as the context for the image load.
        ImageLoader.load(this, imageUrl, rewardView);
        rewardView.setTag(username);
        rewardView.setOnClickListener(new RewardClickListener(this, username, point, 0));
    }
}
