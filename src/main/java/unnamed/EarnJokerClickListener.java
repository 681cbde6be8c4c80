/*
 * Routes each EarnJoker button by its kind. Most kinds open another screen through
 * ActivityLauncher. Kind 5 shows the loaded rewarded ad with this object as the reward callback,
 * and onUserEarnedReward then adds the reward to the stored joker count and reports it to the
 * server.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.JetonMagazasi;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;
import com.lorvovik.sinif5.aktivite.Settings;

/**
 * EarnJoker's buttons: 0 home, 1 categories, 2 leaderboard, 3 back, 4 settings, 5 watch a rewarded
 * ad (the earned reward adds jokers here and on the server), 6 rate the app, 7 joker store,
 * 8 remove ads.
 */
public final class EarnJokerClickListener implements View.OnClickListener, MobileAds.EarnedListener {
    public final EarnJoker activity;
    public final int kind;

    public EarnJokerClickListener(EarnJoker activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EarnJoker activity = this.activity;
        switch (kind) {
            // Kinds 0 and 3 share the same MainActivity launch.
            case 0:
            case 3:
                ActivityLauncher.launch(activity, MainActivity.class);
                return;
            case 1:
                ActivityLauncher.launch(activity, Categories.class);
                return;
            case 2:
                ActivityLauncher.launch(activity, Leaderboard.class);
                return;
            case 4:
                ActivityLauncher.launch(activity, Settings.class);
                return;
            case 5:
                // Both the flag and the ad are checked, so a flag left true with a null ad still
                // shows the not-loaded toast.
                if (activity.rewardLoaded && activity.rewardedAd != null) {
                    RewardAd ad = activity.rewardedAd;
                    // The ad is taken off the activity and the flag is cleared before show, so a
                    // second tap while the ad plays finds nothing to show. loadRewardAd then
                    // starts fetching the next ad.
                    activity.rewardedAd = null;
                    activity.rewardLoaded = false;
                    ad.show(activity, this);
                    activity.loadRewardAd();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.earnjoker_adsnotloaded), Toast.LENGTH_SHORT).show();
                }
                return;
            case 6:
                ActivityLauncher.openStorePage(activity);
                return;
            case 7:
                ActivityLauncher.launch(activity, JetonMagazasi.class);
                return;
            // Kind 8 and any kind not listed above open ReklamKaldir.
            default:
                ActivityLauncher.launch(activity, ReklamKaldir.class);
        }
    }

    /** The watched ad's reward: the jokers go on the local count and to the server (addJokerWheel). */
    @Override
    public final void onUserEarnedReward(int amount, String type) {
        int jokers;
        try {
            // A missing or non-numeric stored count counts as 0: a stored 5 plus an amount of 3
            // saves 8, while a stored abc plus 3 saves 3.
            jokers = Integer.parseInt(PreferenceStore.getString(activity, "joker"));
        } catch (Exception e) {
            jokers = 0;
        }
        // The local count is saved before the request is sent, so it rises even if the server call
        // fails; Errors(8) ignores the reply and only logs a failure.
        PreferenceStore.putString(activity, "joker", String.valueOf(jokers + amount));
        RequestQueueProvider.get(activity.getApplicationContext()).add(new ApiRequest(Request.Method.GET,
                ApiUrls.buildUrlWithParams("addJokerWheel", PreferenceStore.getString(activity, "apicode"), "kazanilan", String.valueOf(amount)),
                new Errors(8), new Errors(8)));
        // The # in earnjoker_reward is replaced by the amount earned.
        Toast.makeText(activity, activity.getString(R.string.earnjoker_reward).replace("#", String.valueOf(amount)), Toast.LENGTH_SHORT).show();
    }
}
