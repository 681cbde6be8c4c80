/*
 * Shows a subject list for the parent id from the intent extra "id", or for "0" without one, and
 * asks the server for it with the stored api code on every onCreate, with no cache. The response
 * goes to ResponseCallback and errors go to DebugLog; the subjects list is created empty before
 * the request is queued. Bar buttons, back, settings and the AI study card all use
 * SubjectClickListener, told apart by indices 0 to 6.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.DebugLog;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.RequestQueues;
import unnamed.ResponseCallback;
import unnamed.SubjectClickListener;

public class CategoriesSubject extends BaseActivity {
    public ListView listView;
    public ArrayList subjects;

    public String kategoriID;

    public TextView baslik;

    public ImageView settings, geri;


    /**
     * Back with a parent id returns to the previous screen; without one, it launches MainActivity.
     */
    @Override
    public final void onBackPressed() {
        if (getIntent().hasExtra("id"))
            super.onBackPressed();
        else
            ActivityLauncher.launch(CategoriesSubject.this, com.lorvovik.sinif5.aktivite.MainActivity.class);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konucategories);

        View main, cat, lead, prof;

        main = (ImageView) findViewById(R.id.bar_main);
        cat = (ImageView) findViewById(R.id.bar_categories);
        lead = (ImageView) findViewById(R.id.bar_leaderboard);
        prof = (ImageView) findViewById(R.id.bar_profile);

        // Unlike in Categories, the categories tab here also gets a listener, with index 1.
        main.setOnClickListener(new SubjectClickListener(this, 0));

        cat.setOnClickListener(new SubjectClickListener(this, 1));
        lead.setOnClickListener(new SubjectClickListener(this, 2));
        prof.setOnClickListener(new SubjectClickListener(this, 3));

        baslik = findViewById(R.id.bar_title);
        listView = findViewById(R.id.liste);

        geri = findViewById(R.id.bar_back);

        settings = findViewById(R.id.bat_settings);

        baslik.setTypeface(FontProvider.getCustomTypeFace(getApplicationContext()));

        geri.setOnClickListener(new SubjectClickListener(this, 4));
        settings.setOnClickListener(new SubjectClickListener(this, 5));

        findViewById(R.id.ai_study_card).setOnClickListener(new SubjectClickListener(this, 6));


        Intent intent = getIntent();
        // The bar title is set only when an id is given, from "title" or else from the cat_title
        // string.
        if (intent.hasExtra("id")) {
            kategoriID = getIntent().getStringExtra("id");

            if (intent.hasExtra("title"))
                baslik.setText(getIntent().getStringExtra("title"));
            else baslik.setText(getString(R.string.cat_title));

        } else
            kategoriID = "0";


        subjects = new ArrayList<>();

        // API Code
        String apicode = PreferenceStore.getString(
                getApplicationContext(),
                "apicode"
        );

        // Queued with no cache check, so each onCreate makes a new konucategories request built
        // from the api code and kategoriID.
        RequestQueues.get(getApplicationContext()).add(new ApiRequest(Request.Method.GET,
                ApiUrls.withId("konucategories", apicode, kategoriID), new ResponseCallback(4, this),
                new DebugLog(4)));
    }

}
