/*
 * Lets the user pick a lesson and a length from fixed spinner lists, enter a topic, and request a
 * generated lesson through LessonApi. A daily character quota lives in the "ai_subject_quota"
 * preferences under "date", "used" and "reward_credit". resetDailyQuota zeroes it on a new day,
 * and hasQuota checks a charge against it. claimReward starts a reward flow through RewardManager
 * when a reward id is stored. generateLesson puts the screen into a busy state and hands the
 * topic, length and lesson to a GenerateCallback.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.GenerateCallback;
import unnamed.LessonApi;
import unnamed.PreferenceStore;
import unnamed.ResultBox;
import unnamed.ResultCallback;
import unnamed.RewardCallback;
import unnamed.RewardManager;
import unnamed.StudyClickListener;

public class AiSubjectStudyActivity extends BaseActivity {
    public Spinner lessonSpinner, lengthSpinner;
    public EditText topicInput;
    public LinearLayout outputPanel;
    public TextView outputText, createButton;
    /**
     * claimReward does nothing while this is non-null, which prevents a second concurrent load.
     */
    public RewardManager rewardAd;
    /**
     * Mirrors the create button's busy state and is set only through setGenerating.
     */
    public boolean generating = false;
    public String quotaDate;
    public int pendingCount;
    public String selectedLesson, selectedLength;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_subject_study);
        lessonSpinner = findViewById(R.id.lesson_spinner);
        lengthSpinner = findViewById(R.id.length_spinner);
        topicInput = findViewById(R.id.topic_input);
        outputPanel = findViewById(R.id.output_panel);
        outputText = findViewById(R.id.output_text);
        createButton = findViewById(R.id.create_lesson);
        findViewById(R.id.bar_back).setOnClickListener(new StudyClickListener(this,0));
        findViewById(R.id.go_home).setOnClickListener(new StudyClickListener(this,1));
        findViewById(R.id.go_subjects).setOnClickListener(new StudyClickListener(this,2));
        findViewById(R.id.open_history).setOnClickListener(new StudyClickListener(this,3));
        createButton.setOnClickListener(new StudyClickListener(this,4));
        ArrayAdapter<String> lessonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Matematik","Türkçe","Fen Bilimleri","Sosyal Bilgiler","İngilizce"});
        lessonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lessonSpinner.setAdapter(lessonAdapter);
        ArrayAdapter<String> lengthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Kısa - 500 kelime","Orta - 1000 kelime","Uzun - 1500 kelime","Çok uzun - 2000 kelime"});
        lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lengthSpinner.setAdapter(lengthAdapter);
        // The quota is normalized to today before any reward flow can touch the counters.
        resetDailyQuota();
        claimReward();
    }

    // Daily allowance is 1000 plus any credit earned through rewards.
    public final boolean hasQuota(int additionalCharge) {
        // Resetting first keeps a previous day's usage from counting. With used 950 and credit
        // 100, a charge of 100 gives 1050 <= 1100 and passes. Without credit it fails.
        resetDailyQuota();
        SharedPreferences p = getSharedPreferences("ai_subject_quota", MODE_PRIVATE);
        int limit = 1000 + p.getInt("reward_credit", 0);
        return p.getInt("used", 0) + additionalCharge <= limit;
    }

    // Starts loading a reward when an id is stored under "reward" and none is loaded yet.
    public final void claimReward(){
        String token = PreferenceStore.get(getApplicationContext(), "reward");
        // A missing or blank id, or an already loaded reward, returns early.
        if(token==null || token.trim().isEmpty() || rewardAd!=null) return;
        ResultBox result = new ResultBox(0);
        RewardManager.redeem(this, token, new ResultCallback(result), new RewardCallback(this,0));
    }

    /**
     * The date is formatted with Locale.US, so the key stays in ASCII digits on any device locale.
     * A missing stored date never matches, so the first call initializes the keys. On a new day,
     * both usage and earned credit drop to 0, so credit does not carry over.
     */
    public final void resetDailyQuota(){ SharedPreferences p = getSharedPreferences("ai_subject_quota", MODE_PRIVATE); String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()); if(!today.equals(p.getString("date",""))) p.edit().putString("date",today).putInt("used",0).putInt("reward_credit",0).apply(); }

    public final void setGenerating(boolean value) {
        generating = value;
        createButton.setEnabled(!value);
        createButton.setAlpha(value ? 0.62f : 1f);
        createButton.setText(value ? "Hazırlanıyor..." : "Konu Anlatımı Oluştur");
    }

    /**
     * The button stays disabled until setGenerating(false) is called. Old output is hidden and
     * cleared before the request starts, so a stale lesson never shows beside a new one.
     */
    public final void generateLesson(final String lesson, final String topic, final String length) {
        setGenerating(true);
        outputPanel.setVisibility(View.GONE);
        outputText.setText("");
        // Only the lesson goes into the request itself. The topic, the length and mode 2 travel in
        // the callback.
        LessonApi.request(getApplicationContext(), "subject_lesson", lesson, new GenerateCallback(this, topic, length, lesson, 2));
    }
}
