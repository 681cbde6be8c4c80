package com.lorvovik.sinif5;

import static com.lorvovik.sinif5.RandomQuizTest.settle;
import static com.lorvovik.sinif5.RandomQuizTest.signIn;
import static com.lorvovik.sinif5.RandomQuizTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExamResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ApiServer;
import unnamed.AppOpenManager;
import unnamed.PreferenceStore;

/** The ads rules (noads, removeAds) on the app-open ad, the interstitials of the random picker and the exam, the result banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    ApiServer server;
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        server = ApiServer.start(0);
        System.setProperty("sinif5.api", server.baseUrl());
        MobileAds.events.clear();
        signIn(server, RandomQuizTest.AYSE);
    }

    @After
    public void down() {
        server.stop();
    }

    static long count(String event) {
        return MobileAds.events.stream().filter(e -> e.startsWith(event)).count();
    }

    @Test
    public void appOpenAdShowsOnlyWhileAdsAreOn() {
        Robolectric.buildActivity(RandomExamResult.class).setup();
        settle();
        assertEquals(1, count("show FullScreenAd stand-in-interstitial"));
        PreferenceStore.putString(ctx, "removeAds", "true");
        new AppOpenManager((Application) ctx);
        Robolectric.buildActivity(RandomExamResult.class).setup();
        settle();
        assertEquals(1, count("show FullScreenAd"));
    }

    @Test
    public void pickerShowsAnInterstitialEveryThirdOpenUnlessAdsAreRemoved() {
        for (int i = 0; i < 2; i++) Robolectric.buildActivity(RandomCategories.class).setup();
        assertEquals(0, count("show interstitial"));
        Robolectric.buildActivity(RandomCategories.class).setup();
        assertEquals(1, count("show interstitial"));
        PreferenceStore.putString(ctx, "removeAds", "true");
        for (int i = 0; i < 3; i++) Robolectric.buildActivity(RandomCategories.class).setup();
        assertEquals(1, count("show interstitial"));
        assertEquals(0, ctx.getSharedPreferences(ctx.getPackageName() + "_sharedAdmob.xml", 0).getInt("KEY_ADMOB", 0));
    }

    @Test
    public void resultBannerFollowsNoadsAndRemoveAds() {
        PreferenceStore.putString(ctx, "removeAds", "true");
        RandomExamResult r = Robolectric.buildActivity(RandomExamResult.class).setup().get();
        assertEquals(View.GONE, r.findViewById(R.id.adView).getVisibility());
        PreferenceStore.putString(ctx, "removeAds", "");
        PreferenceStore.putString(ctx, "noads", "1");
        Robolectric.buildActivity(RandomExamResult.class).setup();
        assertEquals(0, count("banner"));
        PreferenceStore.putString(ctx, "noads", "0");
        Robolectric.buildActivity(RandomExamResult.class).setup();
        assertTrue(MobileAds.events.contains("banner stand-in-banner"));
    }

    Exam exam() {
        Intent in = new Intent(ctx, Exam.class).putExtra("id", "4").putExtra("questime", "30").putExtra("point", "10");
        Exam e = Robolectric.buildActivity(Exam.class, in).setup().get();
        waitFor(() -> "1 / 5".equals(e.questionCounterText.getText().toString()));
        return e;
    }

    @Test
    public void examInterstitialRunsOnTheAdsQuestionUnlessAdsAreRemoved() {
        Exam e = exam();
        for (int i = 0; i < 5 && !"1".equals(e.adsFlag); i++) e.nextButton.performClick();
        waitFor(() -> e.isAdShowing);
        String counter = e.questionCounterText.getText().toString();
        e.nextButton.performClick();
        assertEquals(1, count("show InterstitialAdLoader stand-in-interstitial"));
        assertTrue(e.isFinishing() || !counter.equals(e.questionCounterText.getText().toString()));
        PreferenceStore.putString(ctx, "removeAds", "true");
        MobileAds.events.clear();
        Exam f = exam();
        for (int i = 0; i < 4; i++) f.nextButton.performClick();
        settle();
        assertEquals(0, count("load InterstitialAdLoader"));
    }
}
