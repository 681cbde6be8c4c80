/*
 * Shows a web page for avatar upload in a WebView with JavaScript enabled, passing the stored
 * "apicode" preference in the query string, and hands file choices back to the page.
 * onActivityResult with request code 1 delivers the chosen URIs to filePathCallback once and
 * clears it; cameraUri is used when the result carries no data intent. Back navigation launches
 * Settings.
 */
package com.lorvovik.sinif5.aktivite;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.AvatarChromeClient;
import unnamed.AvatarWebViewClient;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.FontProvider;
import unnamed.PreferenceStore;

public class AvatarUpload extends BaseActivity {
    public TextView titleText;
    public ImageView backButton;
    public WebView webView;
    public ValueCallback filePathCallback;
    public Uri cameraUri = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatarupload);

        titleText = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        webView = findViewById(R.id.webview);

        Typeface tf = FontProvider.getTypeface(getApplicationContext());
        titleText.setTypeface(tf);

        backButton.setOnClickListener(new ClickHandler(0, this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // The apicode value is concatenated into the query string as it is.
        webView.loadUrl("https://app.example/5/api/avatar/index.php?&apicode=" + PreferenceStore.getString(getApplicationContext(), "apicode"));

        webView.setWebViewClient(new AvatarWebViewClient(0, this));

        webView.setWebChromeClient(new AvatarChromeClient(this));
    }

    @Override
    public final void onBackPressed() {
        // Launches Settings instead of calling super, so back never just closes this screen.
        ActivityLauncher.launch(this, Settings.class);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; other codes reach super and nothing else.
        if (requestCode == 1) {
            // With no pending callback there is nothing to deliver.
            if (filePathCallback == null) return;
            // Stays null when the user cancels, and null is then passed to the callback.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                results[i] = clipData.getItemAt(i).getUri();
                            }
                        }
                        // A single data URI replaces any clip list built above, so when both are
                        // present one URI is delivered.
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    } else {
                        // An OK result without a data intent is treated as a camera capture and
                        // delivers cameraUri, even if it is null.
                        results = new Uri[]{cameraUri};
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The callback receives a value once and is then cleared so a later result cannot
            // reuse it.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }
}
