package com.lorvovik.sinif5;

import static com.lorvovik.sinif5.RandomQuizTest.next;
import static com.lorvovik.sinif5.RandomQuizTest.s;
import static com.lorvovik.sinif5.RandomQuizTest.settle;
import static com.lorvovik.sinif5.RandomQuizTest.signIn;
import static com.lorvovik.sinif5.RandomQuizTest.toast;
import static com.lorvovik.sinif5.RandomQuizTest.userinfo;
import static com.lorvovik.sinif5.RandomQuizTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.JetonMagazasi;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExamResult;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;
import unnamed.ApiRequest;
import unnamed.ErrorCallback;
import unnamed.PreferenceStore;
import unnamed.RequestQueueProvider;
import unnamed.StoreCallback;
import unnamed.StoreClient;
import unnamed.StorePurchase;
import unnamed.UserPrefs;

/** EarnJoker (daily joker, rewarded ad), the joker store and remove-ads, with the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JokerStoreTest {
    static final String AYSE = RandomQuizTest.AYSE;
    static final String CANCELLED = "Satın Alma İptal Edildi";
    static final String REFUSED = "Hata : Geçersiz Satın Alma";
    ApiServer server;
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        server = ApiServer.start(0);
        System.setProperty("sinif5.api", server.baseUrl());
        MobileAds.events.clear();
        MobileAds.loadsFail = false;
        signIn(server, AYSE);
    }

    @After
    public void down() {
        server.stop();
    }

    static StorePurchase purchase(String product) throws Exception {
        return new StorePurchase("{\"productIds\":[\"" + product + "\"],\"purchaseState\":1,\"purchaseToken\":\"tok\",\"acknowledged\":false}", "c2lnbmF0dXJl");
    }

    @Test
    public void earnJokerGivesTheDailyJokerAndTheRewardedAdOne() {
        EarnJoker a = Robolectric.buildActivity(EarnJoker.class).setup().get();
        waitFor(() -> "13".equals(PreferenceStore.getString(ctx, "joker")));
        assertEquals(s(R.string.earnjoker_daily), toast());
        assertEquals(View.VISIBLE, a.noAdsLayout.getVisibility());
        waitFor(() -> a.rewardLoaded);
        a.adsLayout.performClick();
        assertEquals("14", PreferenceStore.getString(ctx, "joker"));
        assertTrue(MobileAds.events.contains("show RewardAd stand-in-reward"));
        waitFor(() -> userinfo(server, AYSE).optInt("joker") == 14 && a.rewardLoaded);
        // The day's joker comes once; an ad that did not load says so.
        MobileAds.loadsFail = true;
        EarnJoker b = Robolectric.buildActivity(EarnJoker.class).setup().get();
        settle();
        assertTrue(b.isFirstRun);
        assertEquals("14", PreferenceStore.getString(ctx, "joker"));
        b.adsLayout.performClick();
        assertEquals(s(R.string.earnjoker_adsnotloaded), toast());
    }

    @Test
    public void earnJokerButtons() {
        int[] ids = {R.id.ll_buy, R.id.ll_noads, R.id.bar_back, R.id.bat_settings, R.id.bar_main, R.id.bar_categories, R.id.bar_leaderboard};
        String[] targets = {"JetonMagazasi", "ReklamKaldir", "MainActivity", "Settings", "MainActivity", "Categories", "Leaderboard"};
        for (int i = 0; i < ids.length; i++) {
            EarnJoker a = Robolectric.buildActivity(EarnJoker.class).setup().get();
            a.findViewById(ids[i]).performClick();
            assertTrue(next(a).getComponent().getClassName().endsWith("." + targets[i]));
        }
        EarnJoker a = Robolectric.buildActivity(EarnJoker.class).setup().get();
        a.rateLayout.performClick();
        assertTrue(next(a).getData().toString().contains("com.lorvovik.sinif5"));
    }

    @Test
    public void jokerStoreListsPacksAndNoPurchasePassesTheCheck() throws Exception {
        JetonMagazasi a = Robolectric.buildActivity(JetonMagazasi.class).setup().get();
        ViewGroup list = a.recyclerView;
        assertEquals(4, list.getChildCount());
        assertEquals("100 Joker", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        waitFor(() -> CANCELLED.equals(toast()));
        StoreClient.queuePurchase(purchase("250"));
        list.getChildAt(1).performClick();
        waitFor(() -> REFUSED.equals(toast()));
        settle();
        assertEquals(12, userinfo(server, AYSE).optInt("joker"));
        assertEquals("12", PreferenceStore.getString(ctx, "joker"));
    }

    @Test
    public void behindTheCheckBuyjokerCreditsThePack() {
        JetonMagazasi a = Robolectric.buildActivity(JetonMagazasi.class).setup().get();
        // The request processPurchases sends once a purchase is valid, with its StoreCallback.
        String url = "https://exam-app.example/5/api/index2.php?get=buyjoker&apicode=" + UserPrefs.getString(ctx, "apicode") + "&joker=100";
        RequestQueueProvider.get(ctx).add(new ApiRequest(0, url, new StoreCallback(a), new ErrorCallback(12)));
        waitFor(() -> "112".equals(PreferenceStore.getString(ctx, "joker")));
        assertEquals(s(R.string.store_joker_added), toast());
        assertEquals(112, userinfo(server, AYSE).optInt("joker"));
    }

    @Test
    public void removeAdsIsUnpaidAndTheCheckRefusesAQueuedPurchase() throws Exception {
        ReklamKaldir a = Robolectric.buildActivity(ReklamKaldir.class).setup().get();
        waitFor(() -> a.billingClient.isReady());
        // Connected, the screen looks the product up and opens its purchase at once: cancelled.
        waitFor(() -> CANCELLED.equals(toast()));
        ShadowToast.reset();
        assertEquals(1, a.recyclerView.getChildCount());
        a.recyclerView.getChildAt(0).performClick();
        waitFor(() -> CANCELLED.equals(toast()));
        StoreClient.queuePurchase(purchase("noadscode"));
        a.recyclerView.getChildAt(0).performClick();
        waitFor(() -> REFUSED.equals(toast()));
        assertEquals("", PreferenceStore.getString(ctx, "removeAds"));
        assertEquals("0", userinfo(server, AYSE).optString("noads"));
    }

    @Test
    public void behindTheCheckUnlockNoAdsRemovesTheAds() {
        ReklamKaldir a = Robolectric.buildActivity(ReklamKaldir.class).setup().get();
        a.unlockNoAds();
        assertEquals("true", PreferenceStore.getString(ctx, "removeAds"));
        assertEquals("1", PreferenceStore.getString(ctx, "noads"));
        waitFor(() -> "1".equals(userinfo(server, AYSE).optString("noads")));
        settle();
        MobileAds.events.clear();
        EarnJoker e = Robolectric.buildActivity(EarnJoker.class).setup().get();
        assertEquals(View.GONE, e.noAdsLayout.getVisibility());
        Robolectric.buildActivity(RandomExamResult.class, RandomQuizTest.resultIntent("0")).setup();
        for (int i = 0; i < 3; i++) Robolectric.buildActivity(RandomCategories.class).setup();
        settle();
        assertFalse(MobileAds.events.toString(), MobileAds.events.toString().matches(".*(banner|show).*"));
    }
}
