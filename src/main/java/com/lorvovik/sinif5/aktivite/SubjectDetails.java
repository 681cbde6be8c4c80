/*
 * Shows one subject's detail page in a VideoEnabledWebView, whose VideoChromeClient can swap the
 * page content for a full-screen video layout. onCreate wires the chrome client to both layouts, a
 * loading view and the web view. Only when the intent has an "id" does it fill the AI card text
 * and load the detail URL built from the stored "apicode" and that id. Back first leaves
 * full-screen video, then walks web history, and only after that closes through the default
 * handling.
 */
package com.lorvovik.sinif5.aktivite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ActionClickListener;
import unnamed.ApiUrls;
import unnamed.Assertions;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.ContentWebViewClient;
import unnamed.HostCallback;
import unnamed.PreferenceStore;
import unnamed.VideoChromeClient;

public class SubjectDetails extends BaseActivity {
	public VideoEnabledWebView contentWebView;
	public VideoChromeClient videoChromeClient;
	public String contentId, contentTitle;
	@Override
	public final void onBackPressed() {
        // Order matters: hiding the custom view first keeps a back press during full-screen video
        // from also navigating the page.
        if (videoChromeClient.customViewShown)
        	videoChromeClient.onHideCustomView();
        else if (contentWebView.canGoBack()) {
        	contentWebView.goBack();
        }
        else super.onBackPressed();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_konudetails);
		View nonVideoLayout = findViewById(R.id.nonVideoLayout);
		ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
		View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
		contentWebView = (VideoEnabledWebView) findViewById(R.id.webView);
		TextView aiTitle = findViewById(R.id.ai_subject_title);
		TextView aiSummary = findViewById(R.id.ai_subject_summary);
		TextView aiButton = findViewById(R.id.ai_subject_button);
		VideoChromeClient chromeClient = new VideoChromeClient();
		chromeClient.nonVideoLayout = nonVideoLayout;
		chromeClient.videoLayout = videoLayout;
		chromeClient.loadingView = loadingView;
		chromeClient.webView = contentWebView;
		// Starts with no custom view shown, matching the check in onBackPressed.
		chromeClient.customViewShown = false;
		videoChromeClient = chromeClient;
		videoChromeClient.hostCallback = new HostCallback(13, this);
		contentWebView.setWebChromeClient(videoChromeClient);
		contentWebView.setWebViewClient(new ContentWebViewClient());
		Intent contentIntent = getIntent();
		// Without an "id" extra, nothing is loaded and the AI button gets no listener, but the
		// screen stays open.
		if (contentIntent.hasExtra("id")) {
			contentId = contentIntent.getStringExtra("id");
			contentTitle = contentIntent.getStringExtra("title");
			Assertions.logEvent(1, this, "daily_subject_study");
			// A null or blank title such as "   " becomes the default phrase used in the summary
			// text.
			if (contentTitle == null || contentTitle.trim().isEmpty()) {
				contentTitle = "Bu konu";
			}
			aiTitle.setText("AI Konu Anlatımı");
			aiSummary.setText(contentTitle + " için kısa, örnekli ve çocuklara uygun anlatım hazırla.");
			aiButton.setOnClickListener(new ClickHandler(5, this));
			contentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			contentWebView.getSettings().setJavaScriptEnabled(true);
			contentWebView.getSettings().setLoadWithOverviewMode(true);
			contentWebView.getSettings().setBuiltInZoomControls(true);
			contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
			// loadUrl on VideoEnabledWebView adds its JavaScript bridge before the request starts.
			contentWebView.loadUrl(ApiUrls.detailUrl("konudetails", PreferenceStore.getString(getApplicationContext(), "apicode"), this.contentId));
		}
	}

}
