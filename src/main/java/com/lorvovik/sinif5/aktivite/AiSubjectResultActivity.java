/*
 * Displays a generated lesson text with its topic and lesson name. The data comes from a saved
 * history item when the intent's history id resolves, and otherwise from individual intent extras.
 * Defaults fill any gaps. The four buttons share ResultClickListener, codes 0 to 3, and code 3 is
 * the refine button whose busy state setRefining controls.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.HistoryStorage;
import unnamed.ResultClickListener;

public class AiSubjectResultActivity extends BaseActivity {
    public TextView titleView, subtitleView, contentView, refineButton;
    public String lesson, topic, prompt, content;
    public boolean refining = false;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_subject_result);
        titleView = findViewById(R.id.result_title);
        subtitleView = findViewById(R.id.result_subtitle);
        contentView = findViewById(R.id.result_content);
        refineButton = findViewById(R.id.refine_lesson);
        // A found history item wins completely. optString returns an empty string for missing
        // keys, so the null defaults below only apply to the extras path.
        org.json.JSONObject item = HistoryStorage.find(this, getIntent().getStringExtra("history_id"));
        if (item != null) {
            lesson = item.optString("lesson");
            topic = item.optString("topic");
            prompt = item.optString("prompt");
            content = item.optString("content");
        } else {
            lesson = getIntent().getStringExtra("lesson");
            topic = getIntent().getStringExtra("topic");
            prompt = getIntent().getStringExtra("prompt");
            content = getIntent().getStringExtra("content");
        }
        // Defaults keep the title, subtitle and text non-null for the views and for later refining
        // requests.
        if (lesson == null) lesson = "Ders";
        if (topic == null) topic = "Konu";
        if (prompt == null) prompt = "";
        if (content == null) content = "";
        titleView.setText(topic);
        subtitleView.setText(lesson + " konu anlatımı");
        contentView.setText(content);
        findViewById(R.id.bar_back).setOnClickListener(new ResultClickListener(this,0));
        findViewById(R.id.go_back).setOnClickListener(new ResultClickListener(this,1));
        findViewById(R.id.go_home).setOnClickListener(new ResultClickListener(this,2));
        refineButton.setOnClickListener(new ResultClickListener(this,3));
    }

    /**
     * While refining, the button is disabled, dimmed to 0.62 alpha and relabeled. It only returns
     * to normal when this is called with false.
     */
    public final void setRefining(boolean value){ refining = value; refineButton.setEnabled(!value); refineButton.setAlpha(value ? 0.62f : 1f); refineButton.setText(value ? "Düzenleniyor..." : "Tekrar Düzenle"); }
}
