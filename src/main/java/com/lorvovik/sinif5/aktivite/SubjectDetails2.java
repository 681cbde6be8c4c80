/*
 * Shows a subject's detail page in a plain WebView and, alongside it, asks the server for that
 * subject's ad details with a Volley GET through the shared request queue. onCreate starts loading
 * an interstitial ad before binding views, so that request runs even when the intent has no "id"
 * and the activity then finishes. The page URL and the ad details URL are both built from the
 * stored "apicode" and the same id. The ad details response goes to a ResponseListener given this
 * activity and code 21.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;

import unnamed.ActionClickListener;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.ConsentBuilder;
import unnamed.ConsentConfig;
import unnamed.Errors;
import unnamed.FontProvider;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialCallback;
import unnamed.InterstitialLoader;
import unnamed.PreferenceStore;
import unnamed.RequestQueues;
import unnamed.ResponseListener;

public class SubjectDetails2 extends BaseActivity {
    public TextView titleView;
    public ImageView backButton, settingsButton;
    public WebView webView;
    public String contentId;
    public InterstitialAdHandle interstitialAd;
    /**
     * Empty until loadInterstitialAd reads the stored ad id.
     */
    public String interstitialId = "";
    /**
     * Reset to false at the start of each load attempt.
     */
    public boolean interstitialLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konudetails2);
        // Runs before the id check below, so it happens on every launch.
        loadInterstitialAd();
        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);
        webView = findViewById(R.id.webview);
        titleView.setTypeface(FontProvider.getTitleFont(getApplicationContext()));
        backButton.setOnClickListener(new ClickHandler(6, this));
        Intent contentIntent = getIntent();
        if (contentIntent.hasExtra("id")) {
            contentId = contentIntent.getStringExtra("id");
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.loadUrl(ApiUrls.detailUrl("konudetails",
                    PreferenceStore.getString(getApplicationContext(), "apicode"),
                    this.contentId));
            // Uses the same id and "apicode" as the page load, with the "konuadsdetails" path
            // instead of "konudetails".
            RequestQueues.getInstance(getApplicationContext()).add(new ApiRequest(Request.Method.GET,
                    ApiUrls.detailUrl("konuadsdetails",
                            PreferenceStore.getString(getApplicationContext(), "apicode"),
                            this.contentId),
                    new ResponseListener(21, this),
                    new Errors(5)));
        } else finish();
    }

    /**
     * Tercihlerde kayıtlı reklam kimliğiyle geçiş reklamını yükler
     */
    public final void loadInterstitialAd() {
        // Read on each call, so a changed stored id is used on the next load.
        interstitialId = PreferenceStore.getString(getApplicationContext(), "interstitial");
        interstitialLoaded = false;
        // Consent settings are built from a ConsentBuilder with code 0 and passed with the id to
        // InterstitialLoader. Its outcome goes to an InterstitialCallback holding this activity
        // and code 2.
        ConsentBuilder builder = new ConsentBuilder(0);
        ConsentConfig config = new ConsentConfig(builder);
        InterstitialLoader.load(
                this,
                interstitialId,
                config,
                new InterstitialCallback(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // Closes this screen directly, without stepping back through web history.
        finish();
    }

}
