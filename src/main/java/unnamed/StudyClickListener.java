package unnamed;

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
        AiSubjectStudyActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                a.startActivity(new Intent(a, MainActivity.class));
                a.finish();
                return;
            case 2:
                a.startActivity(new Intent(a, CategoriesSubject.class));
                a.finish();
                return;
            case 3:
                a.startActivity(new Intent(a, AiHistoryActivity.class));
                return;
            default: {
                if (a.generating) return;
                if (a.topicInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(a, "\u00d6nce bir konu yaz.", Toast.LENGTH_SHORT).show();
                    return;
                }
                a.selectedLesson = String.valueOf(a.lessonSpinner.getSelectedItem());
                a.selectedLength = String.valueOf(a.lengthSpinner.getSelectedItem());
                if (a.hasQuota(GenerateCallback.words(a.selectedLength))) {
                    a.generateLesson(a.selectedLesson, a.topicInput.getText().toString().trim(), a.selectedLength);
                } else if (a.rewardRequest != null) {
                    RewardManager ad = a.rewardRequest;
                    a.rewardRequest = null;
                    ad.show(a, this);
                } else {
                    Toast.makeText(a, "G\u00fcnl\u00fck konu anlat\u0131m\u0131 hakk\u0131n doldu. Yar\u0131n tekrar dene.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /** Rewarded ad watched: credit for the chosen length, then the lesson is asked for. */
    @Override
    public void onUserEarnedReward(int amount, String type) {
        AiSubjectStudyActivity a = activity;
        SharedPreferences quota = a.getSharedPreferences("ai_subject_quota", 0);
        quota.edit().putInt("reward_credit", quota.getInt("reward_credit", 0) + GenerateCallback.words(a.selectedLength)).apply();
        a.generateLesson(a.selectedLesson, a.topicInput.getText().toString().trim(), a.selectedLength);
        a.claimReward();
    }
}
