/*
 * One listener class serves the AI study screen's buttons and its rewarded ad. Kinds 0 to 3
 * navigate; any other kind runs lesson creation, which checks the day's quota against the word
 * count of the chosen length. If the quota is short and a rewarded ad is loaded, the ad is shown
 * with this object as earned listener. The reward then adds credit before generateLesson is
 * called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.AiHistoryActivity;
import com.lorvovik.sinif5.aktivite.AiSubjectStudyActivity;
import com.lorvovik.sinif5.aktivite.CategoriesSubject;
import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * AI study buttons: 0 back, 1 home, 2 subjects, 3 history, 4 create. A lesson costs the words of
 * its length choice from the day's quota; past it, a loaded rewarded ad adds that much credit and
 * the lesson is then asked for.
 */
public final class StudyClickListener implements View.OnClickListener, MobileAds.EarnedListener {
    public final AiSubjectStudyActivity activity;
    public final int kind;

    public StudyClickListener(AiSubjectStudyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds 1 and 2 finish the study screen after starting the next one, while kind 3 keeps it
        // on the back stack.
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            case 2:
                activity.startActivity(new Intent(activity, CategoriesSubject.class));
                activity.finish();
                return;
            case 3:
                activity.startActivity(new Intent(activity, AiHistoryActivity.class));
                return;
            default: {
                // Taps are ignored while a lesson is being generated, so only one request runs at
                // a time.
                if (activity.generating) return;
                if (activity.topicInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity, "\u00d6nce bir konu yaz.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both selections are kept on the activity because onUserEarnedReward reads them
                // later, after the ad has played.
                activity.selectedLesson = String.valueOf(activity.lessonSpinner.getSelectedItem());
                activity.selectedLength = String.valueOf(activity.lengthSpinner.getSelectedItem());
                // In AiStudyTest one lesson at the default length raises the stored used count to
                // 500, and a stored 600 is refused.
                if (activity.hasQuota(GenerateCallback.words(activity.selectedLength))) {
                    activity.generateLesson(activity.selectedLesson, activity.topicInput.getText().toString().trim(), activity.selectedLength);
                } else if (activity.rewardAd != null) {
                    RewardManager ad = activity.rewardAd;
                    // The field is cleared before showing, so the same ad cannot be shown twice.
                    activity.rewardAd = null;
                    ad.show(activity, this);
                } else {
                    Toast.makeText(activity, "G\u00fcnl\u00fck konu anlat\u0131m\u0131 hakk\u0131n doldu. Yar\u0131n tekrar dene.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /** Rewarded ad watched: credit for the chosen length, then the lesson is asked for. */
    @Override
    public void onUserEarnedReward(int amount, String type) {
        SharedPreferences quota = activity.getSharedPreferences("ai_subject_quota", Context.MODE_PRIVATE);
        // Credit grows by the word count of the chosen length, read from the same ai_subject_quota
        // preferences.
        quota.edit().putInt("reward_credit", quota.getInt("reward_credit", 0) + GenerateCallback.words(activity.selectedLength)).apply();
        // The topic is read again from the input here, so the text present when the reward arrives
        // is what gets sent.
        activity.generateLesson(activity.selectedLesson, activity.topicInput.getText().toString().trim(), activity.selectedLength);
        // claimReward runs only after generateLesson has been called.
        activity.claimReward();
    }
}
