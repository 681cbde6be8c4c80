/*
 * Lists saved AI outputs from HistoryStorage as tappable text cards, newest order as stored. Each
 * card shows the kind, the title and the creation time. Tapping a card hands that JSON item to
 * ActionClickListener with code 1. loadHistory rebuilds the list from scratch, so it can be called
 * again after the history changes.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.HistoryClickListener;
import unnamed.HistoryStorage;

public class AiHistoryActivity extends BaseActivity {
    public LinearLayout historyList;
    public TextView emptyView;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_history);
        historyList = findViewById(R.id.history_list);
        emptyView = findViewById(R.id.empty_state);
        findViewById(R.id.bar_back).setOnClickListener(new HistoryClickListener(this,0));
        findViewById(R.id.go_home).setOnClickListener(new HistoryClickListener(this,1));
        findViewById(R.id.clear_history).setOnClickListener(new HistoryClickListener(this,2));
        loadHistory();
    }

    /**
     * Converts density-independent pixels to pixels, rounded. For example, 16 at density 2.0 gives
     * 32.
     */
    public final int dp(int value) { return Math.round(value * getResources().getDisplayMetrics().density); }

    public final void loadHistory() {
        // The list is emptied first, so repeated loads never duplicate cards.
        historyList.removeAllViews();
        JSONArray history = HistoryStorage.loadAll(this);
        emptyView.setVisibility(history.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < history.length(); i++) {
            JSONObject item = history.optJSONObject(i);
            // Entries that are not JSON objects are skipped, but they still count toward the
            // empty-state check.
            if (item == null) continue;
            TextView card = new TextView(this);
            card.setBackground(getDrawable(R.drawable.home_soft_card));
            card.setTextColor(getResources().getColor(R.color.btn_text));
            card.setTextSize(16);
            card.setPadding(dp(16), dp(14), dp(16), dp(14));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, dp(10));
            card.setLayoutParams(params);
            // Any type other than "test", including a missing one, is labeled as a lesson.
            String kind = "test".equals(item.optString("type")) ? "AI Test" : "Konu Anlatımı";
            // createdAt is treated as epoch milliseconds. A missing value becomes 0 and shows the
            // epoch start.
            String time = DateFormat.format("dd.MM.yyyy HH:mm", item.optLong("createdAt")).toString();
            card.setText(kind + "\n" + item.optString("title") + "\n" + time);
            card.setOnClickListener(new ActionClickListener(this,1,item));
            historyList.addView(card);
        }
    }
}
