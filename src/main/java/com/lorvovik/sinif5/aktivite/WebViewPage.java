/*
 * Shows a server page chosen by the "page" extra in a WebView, with a title picked from that name.
 * Without the extra, it opens MainActivity and returns before any listener or load is set up. The
 * page URL comes from ApiUrls.pageUrl with the page name and the stored "apicode". Back sends
 * "hakkimizda" to Settings and every other page to MainActivity.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ClickHandler;
import unnamed.ActivityLauncher;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.FontProvider;
import unnamed.PreferenceStore;

public class WebViewPage extends BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public WebView webView;
    public String pageName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wvpage);
        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        webView = findViewById(R.id.webview);
        titleView.setTypeface(FontProvider.getTitleFont(getApplicationContext()));
        Intent webViewIntent = getIntent();
        if (webViewIntent.hasExtra("page"))
            pageName = webViewIntent.getStringExtra("page");
        else {
            ActivityLauncher.launch(this, MainActivity.class);
            // Returning here skips the rest of setup and leaves pageName null.
            return;
        }
        backButton.setOnClickListener(new ClickHandler(7, this));
        // Known names get their string resource title. Any other name, for example "kurallar",
        // gets an empty title, but its page still loads.
        if (pageName.equals("hakkimizda"))
            titleView.setText(getString(R.string.wv_abotume));
        else if (pageName.equals("yarisma"))
            titleView.setText(getString(R.string.wv_yarisma));
        else titleView.setText("");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(ApiUrls.pageUrl(this.pageName,
                PreferenceStore.getString(getApplicationContext(), "apicode")));
    }

    @Override
    public final void onBackPressed() {
        // The last two branches do the same thing, so only "hakkimizda" leads somewhere different.
        if (pageName.equals("hakkimizda"))
            ActivityLauncher.launch(this, Settings.class);
        else if (pageName.equals("yarisma"))
            ActivityLauncher.launch(this, MainActivity.class);
        else ActivityLauncher.launch(this, MainActivity.class);
    }

}
