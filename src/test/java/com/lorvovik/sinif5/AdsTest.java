/*
 * Robolectric tests that read the ad log in MobileAds.events, which is cleared before every test.
 * count tallies the entries starting with a given prefix. Each test turns ads off part-way through
 * removeAds or noads, then checks that the matching show, load or banner entries stop.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExamResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppOpenManager;
import unnamed.PreferenceStore;

/** The ads rules (noads, removeAds) on the app-open ad, the interstitials of the random picker and the exam, the result banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {

    @Before
    public void ads() {
        MobileAds.events.clear();
    }

    static long count(String event) {
        return MobileAds.events.stream().filter(e -> e.startsWith(event)).count();
    }

    @Test
    public void appOpenAdShowsOnlyWhileAdsAreOn() {
        launch(RandomExamResult.class);
        settle();
        // Opening the result screen shows the full-screen ad once.
        assertEquals(1, count("show FullScreenAd stand-in-interstitial"));
        PreferenceStore.putString(ctx, "removeAds", "true");
        new AppOpenManager((Application) ctx);
        launch(RandomExamResult.class);
        settle();
        // The broader prefix still counts one, so no full-screen ad of any unit was shown after
        // removeAds was set.
        assertEquals(1, count("show FullScreenAd"));
    }

    @Test
    public void pickerShowsAnInterstitialEveryThirdOpenUnlessAdsAreRemoved() {
        // Two opens show nothing, and the third shows one interstitial.
        for (int i = 0; i < 2; i++) launch(RandomCategories.class);
        assertEquals(0, count("show interstitial"));
        launch(RandomCategories.class);
        assertEquals(1, count("show interstitial"));
        PreferenceStore.putString(ctx, "removeAds", "true");
        for (int i = 0; i < 3; i++) launch(RandomCategories.class);
        assertEquals(1, count("show interstitial"));
        // The open counter under KEY_ADMOB in the _sharedAdmob.xml preferences ends at 0.
        assertEquals(0, ctx.getSharedPreferences(ctx.getPackageName() + "_sharedAdmob.xml", 0).getInt("KEY_ADMOB", 0));
    }

    @Test
    public void resultBannerFollowsNoadsAndRemoveAds() {
        PreferenceStore.putString(ctx, "removeAds", "true");
        RandomExamResult r = launch(RandomExamResult.class);
        assertEquals(View.GONE, r.findViewById(R.id.adView).getVisibility());
        // removeAds is reset so the noads setting alone decides the next two launches.
        PreferenceStore.putString(ctx, "removeAds", "");
        PreferenceStore.putString(ctx, "noads", "1");
        launch(RandomExamResult.class);
        assertEquals(0, count("banner"));
        PreferenceStore.putString(ctx, "noads", "0");
        launch(RandomExamResult.class);
        assertTrue(MobileAds.events.contains("banner stand-in-banner"));
    }

    @Test
    public void examInterstitialRunsOnTheAdsQuestionUnlessAdsAreRemoved() {
        Exam e = exam(null);
        // Next is pressed until the exam flags its ad question, at most five times.
        for (int i = 0; i < 5 && !"1".equals(e.adsFlag); i++) e.nextButton.performClick();
        waitFor(() -> e.isAdShowing);
        String counter = e.questionCounterText.getText().toString();
        e.nextButton.performClick();
        assertEquals(1, count("show InterstitialAdLoader stand-in-interstitial"));
        // After the ad, the exam either ends or shows a different question counter.
        assertTrue(e.isFinishing() || !counter.equals(e.questionCounterText.getText().toString()));
        PreferenceStore.putString(ctx, "removeAds", "true");
        MobileAds.events.clear();
        Exam f = exam(null);
        // With removeAds set, four next taps load no exam interstitial.
        for (int i = 0; i < 4; i++) f.nextButton.performClick();
        settle();
        assertEquals(0, count("load InterstitialAdLoader"));
    }
}
