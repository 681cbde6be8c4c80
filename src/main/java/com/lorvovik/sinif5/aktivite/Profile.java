/*
 * Shows the user's profile as a web page. onCreate enables JavaScript in the WebView, loads the
 * profile address with the stored apicode appended, and attaches PageWebViewClient code 1 and a
 * DefaultWebChromeClient. The back icon is handled by ClickHandler code 1, while the system back
 * key opens Settings.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorvovik.sinif5.R;

import unnamed.ClickHandler;
import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.PageWebViewClient;
import unnamed.PreferenceStore;
import unnamed.DefaultWebChromeClient;

public class Profile extends BaseActivity{

    public ImageView backbtn;
    public WebView webview;

    @Override
    public final void onBackPressed() {
        ActivityLauncher.open(this, Settings.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);

        backbtn = findViewById(R.id.bar_back);
        webview= findViewById(R.id.webview);
        backbtn.setOnClickListener(new ClickHandler(1, this));

        webview.getSettings().setJavaScriptEnabled(true); //Enable Javascript
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The apicode from PreferenceStore is concatenated as it is, right after get=.
        webview.loadUrl("https://quizapp.example/5/api/profil.php?get=" + PreferenceStore.getString(getApplicationContext(), "apicode"));


                webview.setWebViewClient(new PageWebViewClient(1, this));





        webview.setWebChromeClient(new DefaultWebChromeClient());

    }


}
