/*
 * One class serves all AI test creator buttons, chosen by kind, and also receives the rewarded-ad
 * reward. Create builds a title and a Turkish prompt from the topic, lesson, count and difficulty
 * and stores both on the activity as pending, then sends, shows an ad or refuses. The reward path
 * reads those pending fields later, so they must be set before the ad shows.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.AiHistoryActivity;
import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * AI test creator buttons: 0 back, 1 create, 2 home, 3 categories, 4 history. Create asks for a
 * test within the day's quota; past it, a loaded rewarded ad adds the asked count as credit and
 * then sends the waiting request.
 */
public final class CreatorClickListener implements View.OnClickListener, MobileAds.EarnedListener {
    public final AiTestCreatorActivity activity;
    public final int kind;

    public CreatorClickListener(AiTestCreatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (activity.isTaskRoot()) activity.startActivity(new Intent(activity, MainActivity.class)); // home opened it and finished: nothing is behind
                activity.finish();
                return;
            case 1: {
                // Returns at once while activity.loading is true, so taps in that time send
                // nothing.
                if (activity.loading) return;
                String topic = activity.topicInput.getText().toString().trim();
                if (topic.isEmpty()) {
                    Toast.makeText(activity, "\u00d6nce bir konu yaz.", Toast.LENGTH_SHORT).show();
                    return;
                }
                String lesson = String.valueOf(activity.lessonSpinner.getSelectedItem());
                String count = String.valueOf(activity.countSpinner.getSelectedItem());
                activity.pendingTitle = topic + " - " + lesson;
                // The prompt asks for a JSON reply: a questions array whose items hold question,
                // options A to D, answer and explanation.
                activity.pendingContent = count + " soruluk test haz\u0131rla. Ders: " + lesson + ". Konu: " + topic
                        + ". Zorluk: " + activity.difficultySpinner.getSelectedItem()
                        + ". 5. s\u0131n\u0131f seviyesinde, her soruda A, B, C, D se\u00e7enekleri, do\u011fru cevap ve k\u0131sa a\u00e7\u0131klama olsun."
                        + " Cevab\u0131 {\"questions\":[{\"question\",\"options\":{\"A\",\"B\",\"C\",\"D\"},\"answer\",\"explanation\"}]} bi\u00e7iminde JSON olarak ver.";
                // count is the spinner's text, so every count item must be a plain integer or
                // parseInt throws. Example: 10 selected asks hasQuota(10).
                if (activity.hasQuota(Integer.parseInt(count))) {
                    activity.requestTest(activity.pendingContent, activity.pendingTitle);
                } else if (activity.rewardAd != null) {
                    RewardAd ad = activity.rewardAd;
                    // Cleared before showing so the same ad object is never shown twice; the
                    // reward handler loads the next one.
                    activity.rewardAd = null;
                    ad.show(activity, this);
                } else {
                    Toast.makeText(activity, "G\u00fcnl\u00fck AI test hakk\u0131n doldu. Yar\u0131n tekrar dene.", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            case 3:
                activity.startActivity(new Intent(activity, Categories.class));
                activity.finish();
                return;
            default:
                // Opens history without finishing, unlike home and categories, so back returns to
                // the creator.
                activity.startActivity(new Intent(activity, AiHistoryActivity.class));
        }
    }

    /** Rewarded ad watched: credit for the waiting request, which is then sent. */
    @Override
    public void onUserEarnedReward(int amount, String type) {
        SharedPreferences prefs = activity.getSharedPreferences("ai_test_quota", Context.MODE_PRIVATE);
        // Reads the spinner again instead of a saved count, so the credit equals the count
        // selected when the reward arrives.
        int count = Integer.parseInt(String.valueOf(activity.countSpinner.getSelectedItem()));
        // Credit accumulates in the ai_test_quota file; for example 5 stored plus a count of 10
        // gives 15.
        prefs.edit().putInt("reward_credit", prefs.getInt("reward_credit", 0) + count).apply();
        // Sends the prompt and title stored at the create tap, not a fresh read of the inputs.
        activity.requestTest(activity.pendingContent, activity.pendingTitle);
        activity.loadRewardAd();
    }
}
