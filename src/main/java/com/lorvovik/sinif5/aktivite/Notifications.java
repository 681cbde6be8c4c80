/*
 * Shows the notifications screen. onCreate inflates the layout and gives the four bottom-bar icons
 * plus the back and settings icons to NavigationClickListener with indices 0 to 5. It then sets
 * the title font, creates an empty list and queues one GET request. The reply goes to
 * ResponseListener code 15 and failures go to Errors code 12. The system back key opens
 * MainActivity.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.Notifi;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.Errors;
import unnamed.FontProvider;
import unnamed.NavigationClickListener;
import unnamed.PreferenceStore;
import unnamed.RequestQueueHolder;
import unnamed.ResponseListener;

public class Notifications extends BaseActivity {

    public TextView baslik;
    public ImageView backbtn, ayarlar;
    public ArrayList<Notifi> liste;
    public ListView listView;

    @Override
    public final void onBackPressed() {
        ActivityLauncher.open(this, MainActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        ImageView imgmainpage = findViewById(R.id.bar_main);
        ImageView imgCategoriesPage = findViewById(R.id.bar_categories);
        ImageView imgLeaderboardPage = findViewById(R.id.bar_leaderboard);
        ImageView imgProfilePage = findViewById(R.id.bar_profile);
        imgmainpage.setOnClickListener(new NavigationClickListener(this, 0));
        imgCategoriesPage.setOnClickListener(new NavigationClickListener(this, 1));
        imgLeaderboardPage.setOnClickListener(new NavigationClickListener(this, 2));
        imgProfilePage.setOnClickListener(new NavigationClickListener(this, 3));

        baslik = findViewById(R.id.bar_title);

        listView = findViewById(R.id.liste);

        backbtn = findViewById(R.id.bar_back);
        ayarlar = findViewById(R.id.bat_settings);
        baslik.setTypeface(FontProvider.getTitleTypeface(getApplicationContext()));
        backbtn.setOnClickListener(new NavigationClickListener(this, 4));
        ayarlar.setOnClickListener(new NavigationClickListener(this, 5));
        // The list is created before the request is queued, so it already exists when a reply is
        // delivered.
        liste = new ArrayList<>();
        // 0 = GET
        RequestQueueHolder.getInstance(getApplicationContext()).add(new ApiRequest(Request.Method.GET, ApiUrls.buildGetUrl("notifications", PreferenceStore.getString(getApplicationContext(), "apicode")), new ResponseListener(15, this),new Errors(12)));

    }



}
