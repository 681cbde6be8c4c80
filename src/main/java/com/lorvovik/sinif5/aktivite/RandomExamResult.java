/*
 * Shows the result of a random exam and reports its answers. onCreate binds the views and fonts,
 * adds a banner unless ads are turned off, and then reads six string extras. From them it fills
 * the elapsed time, the score, the legend and the donut chart. Unless the saniye extra is "0", it
 * sends every stored answer from the answerdata preferences to the server in one GET request. Both
 * buttons get their listeners whether or not the extras were present.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.view.ResultDonutView;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityLauncher;
import unnamed.ApiUrls;
import unnamed.BannerAdView;
import unnamed.BannerRequest;
import unnamed.BannerRequestBuilder;
import unnamed.BannerSize;
import unnamed.BaseActivity;
import unnamed.Errors;
import unnamed.ExamResultClickListener;
import unnamed.FontProvider;
import unnamed.HttpQueue;
import unnamed.PreferenceStore;
import unnamed.RequestQueueFactory;
import unnamed.SharedResponseListener;
import unnamed.TextRequest;

public class RandomExamResult extends BaseActivity {

    public TextView titletxt, subtitle, marktxt, bitir, sorular;
    public TextView time, ds, ys, bos, saniye, saat, dakika;
    // Sonuç çubukları ve sayaçları
    public View bar_ds, bar_ys, bar_bos;
    public TextView sn_ds, sn_ys, sn_bos;
    public ResultDonutView donutView;
    public int total;
    public String sds, sys, sbos, scat, spoint, ssaniye;

    @Override
    public final void onBackPressed() {
        // Replaces the default back navigation: back always opens RandomCategories through
        // ActivityLauncher, and super.onBackPressed is never called.
        ActivityLauncher.launch(this, RandomCategories.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rndexamresult);

        titletxt = (TextView) findViewById(R.id.tv_title);
        subtitle = (TextView) findViewById(R.id.tv_subtitle);
        marktxt = (TextView) findViewById(R.id.tv_point);
        bitir = (TextView) findViewById(R.id.bitir);
        sorular = (TextView) findViewById(R.id.sorularigor);
        time = (TextView) findViewById(R.id.timetxt);
        ds = (TextView) findViewById(R.id.txt1);
        ys = (TextView) findViewById(R.id.txt2);
        bos = (TextView) findViewById(R.id.txt3);
        saniye = (TextView) findViewById(R.id.saniye);
        saat = (TextView) findViewById(R.id.saat);
        dakika = (TextView) findViewById(R.id.dakika);
        // Sonuç sayaçları ve çubukları
        sn_ds = (TextView) findViewById(R.id.result_correct_count);
        sn_ys = (TextView) findViewById(R.id.result_wrong_count);
        sn_bos = (TextView) findViewById(R.id.result_empty_count);
        bar_ds = findViewById(R.id.result_correct_bar);
        bar_ys = findViewById(R.id.result_wrong_bar);
        bar_bos = findViewById(R.id.result_empty_bar);
        donutView = (ResultDonutView) findViewById(R.id.result_donut);

        titletxt.setTypeface(FontProvider.titleFont(getApplicationContext()));
        subtitle.setTypeface(FontProvider.subtitleFont(getApplicationContext()));
        marktxt.setTypeface(FontProvider.headlineFont(getApplicationContext()));
        bitir.setTypeface(FontProvider.titleFont(getApplicationContext()));
        sorular.setTypeface(FontProvider.titleFont(getApplicationContext()));
        time.setTypeface(FontProvider.titleFont(getApplicationContext()));
        ds.setTypeface(FontProvider.labelFont(getApplicationContext()));
        ys.setTypeface(FontProvider.labelFont(getApplicationContext()));
        bos.setTypeface(FontProvider.labelFont(getApplicationContext()));
        saniye.setTypeface(FontProvider.subtitleFont(getApplicationContext()));
        saat.setTypeface(FontProvider.subtitleFont(getApplicationContext()));
        dakika.setTypeface(FontProvider.subtitleFont(getApplicationContext()));

        // Banner Reklamı
        if (PreferenceStore.getString(getApplicationContext(), "noads").equals("0")) {
        // The banner is built only when the stored noads value is "0" and removeAds is not "true".
        // ReklamKaldir.unlockNoAds sets noads to "1" and removeAds to "true", so after a purchase
        // no ad is added here. When noads is anything other than "0", the container is left as
        // laid out.
        FrameLayout adContainerView = findViewById(R.id.adView);
        if (!PreferenceStore.getString(this, "removeAds").equals("true")) {
            BannerAdView mAdView = new BannerAdView(this);
            mAdView.setAdSize(BannerSize.STANDARD);

            mAdView.setAdUnitId(PreferenceStore.getString(getApplicationContext(), "banner"));
            adContainerView.addView(mAdView);

            BannerRequestBuilder adRequest = new BannerRequestBuilder(0);

            mAdView.load(new BannerRequest(adRequest));
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        } // noads
        Intent intent = this.getIntent();

        // All six extras must be present. If any one is missing, nothing below runs: the result
        // views keep their layout text and no answers are sent.
        if (intent.hasExtra("saniye") && intent.hasExtra("ds") && intent.hasExtra("ys") && intent.hasExtra("bos") && intent.hasExtra("cat") && intent.hasExtra("point")) {
            sds = intent.getStringExtra("ds");
            sys = intent.getStringExtra("ys");
            sbos = intent.getStringExtra("bos");
            scat = intent.getStringExtra("cat");
            spoint = intent.getStringExtra("point");
            ssaniye = intent.getStringExtra("saniye");

            try {
                // UTC makes the formatter treat the seconds as a duration, so no local offset is
                // added to the hour. For example, "3725" becomes 3725000 ms, which formats as
                // 01:02:05 and fills saat 01, dakika 02, saniye 05. A non-numeric value is caught
                // and leaves the three fields unchanged.
                TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                sdf.setTimeZone(utcTimeZone);

                int sec = Integer.parseInt(ssaniye);
                String timeParts[] = sdf.format(new Date(sec * 1000)).split(":");
                saat.setText(timeParts[0]);
                dakika.setText(timeParts[1]);
                saniye.setText(timeParts[2]);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // These parses sit outside any try, so a count extra that is not an integer throws
            // NumberFormatException out of onCreate.
            int dogry = Integer.parseInt(sds);
            int yanlis = Integer.parseInt(sys);
            int bossoru = Integer.parseInt(sbos);

            total = dogry + yanlis + bossoru;

            // The point extra is points per correct answer, and the mark is that value times the
            // correct count. For example, 5 points and 8 correct give 40; wrong and empty answers
            // subtract nothing.
            int pointPerCorrect = Integer.parseInt(spoint);
            marktxt.setText(String.valueOf(pointPerCorrect * dogry));

            Math.max(1, total);

            // Legend: net sayılar
            sn_ds.setText("Doğru: " + dogry);
            sn_ys.setText("Yanlış: " + yanlis);
            sn_bos.setText("Boş: " + bossoru);

            // Donut grafiği
            donutView.correctCount = Math.max(0, dogry);
            donutView.wrongCount = Math.max(0, yanlis);
            donutView.emptyCount = Math.max(0, bossoru);
            donutView.invalidate();

            // A return from the review (saniye "0") must not send the same answers again.
            if (!ssaniye.equals("0"))
            try {
                // Each entry of the answerdata preferences becomes an object {"id": key, "uans":
                // value} in the answer array. The JSON text is UTF-8 encoded and then Base64
                // encoded so it can travel as the ans query parameter, alongside total and
                // exam=random.
                JSONObject object = new JSONObject();
                JSONArray ansArray = new JSONArray();
                SharedPreferences preferences = getApplicationContext().getSharedPreferences("answerdata", MODE_PRIVATE);
                Map<String, ?> entries = preferences.getAll();
                for (Map.Entry<String, ?> entry : entries.entrySet()) {
                    JSONObject entryObj = new JSONObject();
                    entryObj.put("id", entry.getKey());
                    entryObj.put("uans", entry.getValue());
                    ansArray.put(entryObj);
                }
                object.put("answer", ansArray);
                String base64 = Base64.encodeToString(object.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                HttpQueue queue = RequestQueueFactory.create(getApplicationContext());
                String url = ApiUrls.actionUrlWithParams("sendans", PreferenceStore.getString(getApplicationContext(), "apicode"), "ans", base64, "total", String.valueOf(total), "exam", "random");
                // The request is queued without waiting for it. Success goes to
                // SharedResponseListener with index 17 and failure to Errors with index 19; an
                // exception while building the JSON is only printed.
                queue.add(new TextRequest(Request.Method.GET, url, new SharedResponseListener(17, this), new Errors(19)));

            } catch (Exception e) {
                e.printStackTrace();
            }

            Locale dil = Locale.getDefault();
            SimpleDateFormat dfNew = new SimpleDateFormat("dd-MM-yyyy", dil);
            dfNew.format(new Date());

        }


        // Both buttons use ExamResultClickListener and are told apart only by the index, 0 or 1.
        bitir.setOnClickListener(new ExamResultClickListener(this, 0));

        sorular.setOnClickListener(new ExamResultClickListener(this, 1));
    }


}
