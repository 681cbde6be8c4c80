// Stand-in for AdMob's MobileAds (com.google.android.gms:play-services-ads), which can't be had here,
// and for the SDK's callback types the app's ad classes implement. No network: initialisation
// completes at once; a load answers on the main looper with an empty ad (or a failure when a test sets
// loadsFail); show runs the callbacks in order: shown, reward earned (rewarded ads), dismissed.
// Every load, show and banner request is written to events, so tests can see which ads ran.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class MobileAds {
    /** OnInitializationCompleteListener. */
    public interface InitListener {
        void onInitializationComplete(Object status);
    }

    /** The ad load callbacks (RewardedAdLoadCallback, InterstitialAdLoadCallback). */
    public interface LoadListener {
        void onAdLoaded(Object ad);

        void onAdFailedToLoad(String error);
    }

    /** FullScreenContentCallback. */
    public interface ShowListener {
        default void onAdShowed() {
        }

        default void onAdDismissed() {
        }
    }

    /** OnUserEarnedRewardListener. */
    public interface EarnedListener {
        void onUserEarnedReward(int amount, String type);
    }

    public static boolean loadsFail;
    public static final List<String> events = new ArrayList<>();

    /** The app's start (an Application initialising) also clears the test switch and the record. */
    public static void initialize(Context context, InitListener listener) {
        if (context instanceof Application) {
            loadsFail = false;
            events.clear();
        }
        // The status passed is null, unlike the SDK, which passes an InitializationStatus.
        listener.onInitializationComplete(null);
    }

    /** Answers a load of ad (already of the class the caller asked for) on the main looper. */
    public static void load(FullScreenAd ad, String unitId, LoadListener callback) {
        ad.unitId = unitId;
        events.add("load " + ad.getClass().getSimpleName() + " " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadsFail) {
                callback.onAdFailedToLoad("no fill");
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** A loaded interstitial or rewarded ad (InterstitialAd, RewardedAd). */
    public static class FullScreenAd {
        public String unitId;
        public final Callbacks callbacks = new Callbacks();

        public void show(Activity activity) {
            show(activity, null);
        }

        public void show(Activity activity, EarnedListener rewardListener) {
            events.add("show " + getClass().getSimpleName() + " " + unitId);
            ShowListener listener = callbacks.listener;
            if (listener != null) {
                // All callbacks run within this one call, unlike the SDK, where dismissal comes
                // only after the user closes the ad.
                listener.onAdShowed();
            }
            if (rewardListener != null) {
                // A fixed reward is granted on every show, unlike the SDK, which reports the ad
                // unit's configured reward once the user has watched.
                rewardListener.onUserEarnedReward(1, "joker");
            }
            if (listener != null) {
                listener.onAdDismissed();
            }
        }
    }

    /** The holder of an ad's full-screen content callback. */
    public static final class Callbacks {
        public ShowListener listener;
    }
}
