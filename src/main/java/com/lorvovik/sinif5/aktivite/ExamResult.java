/*
 * Shows the outcome of a finished exam from the intent extras: elapsed time split into hours,
 * minutes and seconds, a score equal to correct answers times the per-question point value, and
 * correct, wrong and empty counts as text and in the donut chart. A banner ad is added when the
 * stored preferences allow it. When the elapsed time is not "0", every saved answer in the
 * "answerdata" preferences is packed into Base64-encoded JSON and sent to the sendans endpoint
 * with the question total and exam id. Back opens Categories.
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
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityLauncher;
import unnamed.AdLoadRequest;
import unnamed.AdRequestBuilder;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.BannerViewBase;
import unnamed.BaseActivity;
import unnamed.DebugLog;
import unnamed.ExamResultClickListener;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.RequestDispatcher;
import unnamed.RequestQueueProvider;
import unnamed.ResultResponseListener;

public class ExamResult extends BaseActivity {

    public static final int initialState = 0;

    public TextView titleText;
    public TextView subtitleText;
    public TextView pointText;
    public TextView finishButton;
    public TextView timeText;
    public TextView label1Text;
    public TextView label2Text;
    public TextView label3Text;
    public TextView secondsText;
    public TextView hoursText;
    public TextView minutesText;
    public TextView reviewButton;
    public TextView correctCountText;
    public TextView wrongCountText;
    public TextView emptyCountText;
    public View correctBar;
    public View wrongBar;
    public View emptyBar;
    public ResultDonutView donutView;

    /**
     * The counts, exam id, point value and seconds arrive as strings in intent extras and are
     * parsed in onCreate.
     */
    public String correctAnswers;
    public String wrongAnswers;
    public String emptyAnswers;
    public String examId;
    public String points;
    public String seconds;
    /**
     * Sum of the correct, wrong and empty counts, sent to the server as the "total" parameter.
     */
    public int totalQuestions;

    @Override
    public final void onBackPressed() {
        // Skips super, so instead of the default finish, back opens Categories through
        // ActivityLauncher.
        ActivityLauncher.launch(ExamResult.this, Categories.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examresult);

        titleText = ExamResult.this.findViewById(R.id.tv_title);
        subtitleText = ExamResult.this.findViewById(R.id.tv_subtitle);
        pointText = ExamResult.this.findViewById(R.id.tv_point);
        finishButton = ExamResult.this.findViewById(R.id.bitir);
        timeText = ExamResult.this.findViewById(R.id.timetxt);

        label1Text = ExamResult.this.findViewById(R.id.txt1);
        label2Text = ExamResult.this.findViewById(R.id.txt2);
        label3Text = ExamResult.this.findViewById(R.id.txt3);

        secondsText = ExamResult.this.findViewById(R.id.saniye);
        hoursText = ExamResult.this.findViewById(R.id.saat);
        minutesText = ExamResult.this.findViewById(R.id.dakika);

        reviewButton = ExamResult.this.findViewById(R.id.sorularigor);

        correctCountText = ExamResult.this.findViewById(R.id.result_correct_count);
        wrongCountText = ExamResult.this.findViewById(R.id.result_wrong_count);
        emptyCountText = ExamResult.this.findViewById(R.id.result_empty_count);
        correctBar = ExamResult.this.findViewById(R.id.result_correct_bar);
        wrongBar = ExamResult.this.findViewById(R.id.result_wrong_bar);
        emptyBar = ExamResult.this.findViewById(R.id.result_empty_bar);
        donutView = ExamResult.this.findViewById(R.id.result_donut);

        titleText.setTypeface(FontProvider.buttonTypeface(getApplicationContext()));
        subtitleText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));
        pointText.setTypeface(FontProvider.headlineTypeface(getApplicationContext()));
        finishButton.setTypeface(FontProvider.buttonTypeface(getApplicationContext()));
        timeText.setTypeface(FontProvider.buttonTypeface(getApplicationContext()));
        reviewButton.setTypeface(FontProvider.buttonTypeface(getApplicationContext()));

        label1Text.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        label2Text.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        label3Text.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));

        secondsText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));
        hoursText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));
        minutesText.setTypeface(FontProvider.labelTypeface(getApplicationContext()));

        // The banner logic runs only when "noads" is exactly "0"; any other value leaves the ad
        // container as the layout defines it. Inside, a "removeAds" value of "true" hides the
        // container instead of filling it.
        if (PreferenceStore.getString(getApplicationContext(), "noads").equals("0")) {
            FrameLayout adContainer = ExamResult.this.findViewById(R.id.adView);
            if (!PreferenceStore.getString(ExamResult.this, "removeAds").equals("true")) {
                // The banner is built in code with its unit id from the "banner" preference and is
                // attached to the container before the load starts.
                BannerViewBase adView = new BannerView(this);
                adView.setAdSize(BannerSize.STANDARD);
                adView.setAdUnitId(PreferenceStore.getString(getApplicationContext(), "banner"));
                adContainer.addView(adView);
                AdRequestBuilder requestBuilder = new AdRequestBuilder(0);
                adView.load(new AdLoadRequest(requestBuilder));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }

        Intent intent = getIntent();
        // All six extras must be present; if any is missing no result is shown and only the two
        // button listeners below are set.
        if (intent.hasExtra("saniye") && intent.hasExtra("ds") && intent.hasExtra("ys") && intent.hasExtra("bos") && intent.hasExtra("tid") && intent.hasExtra("point")) {
            correctAnswers = intent.getStringExtra("ds");
            wrongAnswers = intent.getStringExtra("ys");
            emptyAnswers = intent.getStringExtra("bos");
            examId = intent.getStringExtra("tid");
            points = intent.getStringExtra("point");
            seconds = intent.getStringExtra("saniye");

            // A non-numeric seconds extra throws inside this block and is swallowed, leaving the
            // three time views with their layout text.
            try {
                // Formatting in UTC makes a seconds count read as a plain duration with no local
                // offset: "3725" becomes 3,725,000 ms, formatted "01:02:05", so the hour, minute
                // and second views get "01", "02" and "05".
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                simpleDateFormat.setTimeZone(timeZone);
                String formattedTime = simpleDateFormat.format(new Date((long) (Integer.parseInt(seconds) * 1000)));
                String[] timeParts = formattedTime.split(":");
                hoursText.setText(timeParts[0]);
                minutesText.setText(timeParts[1]);
                secondsText.setText(timeParts[2]);
            } catch (Exception ignored) {}

            // These parses sit outside any try block, so a non-numeric count or point extra throws
            // out of onCreate.
            int correctCount = Integer.parseInt(correctAnswers);
            int wrongCount = Integer.parseInt(wrongAnswers);
            int emptyCount = Integer.parseInt(emptyAnswers);
            totalQuestions = correctCount + wrongCount + emptyCount;
            int rate = Integer.parseInt(points);

            // Only correct answers score: 7 correct with a point value of "5" shows 35, whatever
            // the wrong and empty counts are.
            int score = correctCount * rate;
            pointText.setText(String.valueOf(score));

            Math.max(1, totalQuestions);

            correctCountText.setText("Doğru: " + correctCount);
            wrongCountText.setText("Yanlış: " + wrongCount);
            emptyCountText.setText("Boş: " + emptyCount);
            // Negative counts are clamped to 0 for the chart only, while the text labels above
            // show the raw numbers; invalidate makes the donut redraw with the new values.
            donutView.correctCount = Math.max(0, correctCount);
            donutView.wrongCount = Math.max(0, wrongCount);
            donutView.emptyCount = Math.max(0, emptyCount);
            donutView.invalidate();

            // Only a seconds string of exactly "0" skips sending the answers.
            if (!seconds.equals("0")) {
                // Kaydedilen cevapları sunucuya gönderiyoruz
                try {
                    // Every entry in the "answerdata" preference file becomes an object with the
                    // key as id and the stored value as uans, with no filtering by exam; any
                    // exception while building the JSON or the request is swallowed, and the
                    // answers are then not sent.
                    JSONObject jsonObject = new JSONObject();
                    JSONArray answerArray = new JSONArray();
                    SharedPreferences answerPrefs = getApplicationContext().getSharedPreferences("answerdata", MODE_PRIVATE);
                    Map<String, ?> allAnswers = answerPrefs.getAll();

                    for (Map.Entry<String, ?> entry : allAnswers.entrySet()) {
                        JSONObject item = new JSONObject();
                        item.put("id", entry.getKey());
                        item.put("uans", entry.getValue());
                        answerArray.put(item);
                    }

                    jsonObject.put("answer", answerArray);
                    // The JSON goes out as UTF-8 bytes in Base64; the DEFAULT flag adds line
                    // breaks to the output and uses the standard alphabet with '+' and '/'.
                    String encoded = Base64.encodeToString(jsonObject.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

                    RequestDispatcher requestQueue = RequestQueueProvider.get(getApplicationContext());
                    // Query parameters are ans, total and exam alongside the apicode; the reply
                    // goes to ResultResponseListener with code 11 and an error to DebugLog with
                    // code 29.
                    ApiRequest stringRequest = new ApiRequest(Request.Method.GET, ApiUrls.buildUrlWithParams("sendans", PreferenceStore.getString(getApplicationContext(), "apicode"), "ans", encoded, "total", String.valueOf(totalQuestions), "exam", examId),
                            new ResultResponseListener(11, this),
                            new DebugLog(29));

                    requestQueue.add(stringRequest);
                } catch (Exception ignored) {}
            }
        }

        // Both buttons share one listener class, told apart by codes 0 and 1.
        finishButton.setOnClickListener(new ExamResultClickListener(this, 0));
        reviewButton.setOnClickListener(new ExamResultClickListener(this, 1));
    }
}
