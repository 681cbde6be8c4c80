/*
 * Covers EarnJoker's daily joker and rewarded ad, the pack list and purchase check in
 * JetonMagazasi, and ReklamKaldir. MobileAds records ad events and can be made to fail loads, and
 * both are reset before each test. StoreClient.queuePurchase makes the next purchase return the
 * given purchase, and the screens refuse it, so jokers and noads stay the same. The two
 * "behindTheCheck" tests call what follows a valid purchase directly.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.JetonMagazasi;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExamResult;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
public class JokerStoreTest extends AppTestBase {
    /**
     * Toast texts for a purchase flow that ends with nothing bought and for a purchase that is
     * refused.
     */
    static final String CANCELLED = "Satın Alma İptal Edildi";
    static final String REFUSED = "Hata : Geçersiz Satın Alma";

    @Before
    public void ads() {
        MobileAds.events.clear();
        MobileAds.loadsFail = false;
    }

    static StorePurchase purchase(String product) throws Exception {
        // A purchased, unacknowledged purchase for one product, with a fixed signature string.
        return new StorePurchase("{\"productIds\":[\"" + product + "\"],\"purchaseState\":1,\"purchaseToken\":\"tok\",\"acknowledged\":false}", "c2lnbmF0dXJl");
    }

    @Test
    public void earnJokerGivesTheDailyJokerAndTheRewardedAdOne() {
        EarnJoker a = launch(EarnJoker.class);
        // The first visit gives the day's joker (12 → 13). Watching the ad then adds one more
        // (14), first locally and later on the server.
        waitFor(() -> "13".equals(PreferenceStore.getString(ctx, "joker")));
        assertEquals(s(R.string.earnjoker_daily), toast());
        assertEquals(View.VISIBLE, a.noAdsLayout.getVisibility());
        waitFor(() -> a.rewardLoaded);
        a.adsLayout.performClick();
        assertEquals("14", PreferenceStore.getString(ctx, "joker"));
        assertTrue(MobileAds.events.contains("show RewardAd stand-in-reward"));
        waitFor(() -> userinfo(AYSE).optInt("joker") == 14 && a.rewardLoaded);
        // The day's joker comes once; an ad that did not load says so.
        MobileAds.loadsFail = true;
        EarnJoker b = launch(EarnJoker.class);
        settle();
        assertTrue(b.isFirstRun);
        assertEquals("14", PreferenceStore.getString(ctx, "joker"));
        b.adsLayout.performClick();
        assertEquals(s(R.string.earnjoker_adsnotloaded), toast());
    }

    @Test
    public void earnJokerButtons() {
        // ids and targets are parallel arrays, so item i of each goes together.
        int[] ids = {R.id.ll_buy, R.id.ll_noads, R.id.bar_back, R.id.bat_settings, R.id.bar_main, R.id.bar_categories, R.id.bar_leaderboard};
        String[] targets = {"JetonMagazasi", "ReklamKaldir", "MainActivity", "Settings", "MainActivity", "Categories", "Leaderboard"};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(opens(EarnJoker.class, ids[i]).endsWith("." + targets[i]));
        }
        EarnJoker a = launch(EarnJoker.class);
        a.rateLayout.performClick();
        // The rate button's Intent data names the app package.
        assertTrue(next(a).getData().toString().contains("com.lorvovik.sinif5"));
    }

    @Test
    public void jokerStoreListsPacksAndNoPurchasePassesTheCheck() throws Exception {
        JetonMagazasi a = launch(JetonMagazasi.class);
        ViewGroup list = a.recyclerView;
        assertEquals(4, list.getChildCount());
        assertEquals("100 Joker", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // With nothing queued the purchase ends as cancelled. A queued "250" purchase is refused,
        // and jokers stay at 12 both locally and on the server.
        list.getChildAt(0).performClick();
        waitToast(CANCELLED);
        StoreClient.queuePurchase(purchase("250"));
        list.getChildAt(1).performClick();
        waitToast(REFUSED);
        settle();
        assertEquals(12, userinfo(AYSE).optInt("joker"));
        assertEquals("12", PreferenceStore.getString(ctx, "joker"));
    }

    @Test
    public void behindTheCheckBuyjokerCreditsThePack() {
        JetonMagazasi a = launch(JetonMagazasi.class);
        // The request processPurchases sends once a purchase is valid, with its StoreCallback.
        String url = "https://exam-app.example/5/api/index2.php?get=buyjoker&apicode=" + UserPrefs.getString(ctx, "apicode") + "&joker=100";
        RequestQueueProvider.get(ctx).add(new ApiRequest(0, url, new StoreCallback(a), new ErrorCallback(12)));
        waitFor(() -> "112".equals(PreferenceStore.getString(ctx, "joker")));
        assertEquals(s(R.string.store_joker_added), toast());
        assertEquals(112, userinfo(AYSE).optInt("joker"));
    }

    @Test
    public void removeAdsIsUnpaidAndTheCheckRefusesAQueuedPurchase() throws Exception {
        ReklamKaldir a = launch(ReklamKaldir.class);
        waitFor(() -> a.billingClient.isReady());
        // Connected, the screen looks the product up and opens its purchase at once: cancelled.
        waitToast(CANCELLED);
        // Clears the toasts so the next wait sees the toast from the click, not the earlier one.
        ShadowToast.reset();
        assertEquals(1, a.recyclerView.getChildCount());
        a.recyclerView.getChildAt(0).performClick();
        waitToast(CANCELLED);
        StoreClient.queuePurchase(purchase("noadscode"));
        a.recyclerView.getChildAt(0).performClick();
        waitToast(REFUSED);
        // After the refused purchase, removeAds stays empty and the server still has noads "0".
        assertEquals("", PreferenceStore.getString(ctx, "removeAds"));
        assertEquals("0", userinfo(AYSE).optString("noads"));
    }

    @Test
    public void behindTheCheckUnlockNoAdsRemovesTheAds() {
        ReklamKaldir a = launch(ReklamKaldir.class);
        // Calling it directly sets removeAds and noads locally and then on the server.
        a.unlockNoAds();
        assertEquals("true", PreferenceStore.getString(ctx, "removeAds"));
        assertEquals("1", PreferenceStore.getString(ctx, "noads"));
        waitFor(() -> "1".equals(userinfo(AYSE).optString("noads")));
        settle();
        // Cleared after settle, so only events from the launches below count.
        MobileAds.events.clear();
        EarnJoker e = launch(EarnJoker.class);
        assertEquals(View.GONE, e.noAdsLayout.getVisibility());
        launch(RandomExamResult.class, RandomQuizTest.resultIntent("0"));
        for (int i = 0; i < 3; i++) launch(RandomCategories.class);
        settle();
        // No ad event may mention a banner or a show: EarnJoker hides its no-ads card, and the
        // result screen and three RandomCategories launches load no ads.
        assertFalse(MobileAds.events.toString(), MobileAds.events.toString().matches(".*(banner|show).*"));
    }
}
