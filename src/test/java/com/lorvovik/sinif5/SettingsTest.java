/*
 * Checks that the settings toggles are saved as booleans, that each settings row and page opens
 * the right screen or loads the right address, that the avatar page's file chooser hands the
 * picked image to the web page, and where the bars and back buttons of these screens lead. Most
 * navigation checks go through opens, which returns the class name of the screen that a click
 * starts.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lorvovik.sinif5.aktivite.AchievementsActivity;
import com.lorvovik.sinif5.aktivite.AvatarUpload;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Games;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Notifications;
import com.lorvovik.sinif5.aktivite.Profile;
import com.lorvovik.sinif5.aktivite.SendQuestion;
import com.lorvovik.sinif5.aktivite.Settings;
import com.lorvovik.sinif5.aktivite.UserProfile;
import com.lorvovik.sinif5.aktivite.WebViewPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore;

/** Settings, its pages, UserProfile and where the bars and back buttons of these screens go. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    { userinfo = false; }

    /**
     * Without the page extra, WebViewPage goes straight home, so every test that needs it open
     * builds it with this intent.
     */
    static Intent about() {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewPage.class).putExtra("page", "hakkimizda");
    }

    /**
     * Returns the drawable resource of the toggle image, which shows whether the switch is on or
     * off.
     */
    int toggle(Settings s, int id) {
        return src(s.findViewById(id));
    }

    @Test
    public void togglesAreStoredAsBooleans() {
        Settings s = launch(Settings.class);
        // The defaults are sound off and notifications on.
        assertEquals(R.drawable.settings_toggle_off, toggle(s, R.id.img_sound));
        assertEquals(R.drawable.settings_toggle_on, toggle(s, R.id.img_notifi));
        s.findViewById(R.id.ll_sound).performClick();
        s.findViewById(R.id.ll_notifi).performClick();
        // The default values passed here are the opposite of the expected ones, so the assertions
        // pass only if a value was actually written.
        assertTrue(PreferenceStore.getBoolean(ctx, "sound", false));
        assertFalse(PreferenceStore.getBoolean(ctx, "notifi", true));
        assertEquals(R.drawable.settings_toggle_on, toggle(s, R.id.img_sound));
        assertEquals(R.drawable.settings_toggle_off, toggle(s, R.id.img_notifi));
        // A fresh launch reads the saved value back and shows the toggle as on.
        s = launch(Settings.class);
        assertEquals(R.drawable.settings_toggle_on, toggle(s, R.id.img_sound));
    }

    @Test
    public void rowsOpenTheirScreens() {
        Settings s = launch(Settings.class);
        s.findViewById(R.id.ll_rateus).performClick();
        // Rating opens a market ACTION_VIEW intent for the app's own package.
        Intent rate = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lorvovik.sinif5", rate.getDataString());
        assertEquals(AvatarUpload.class.getName(), opens(Settings.class, R.id.ll_avatar));
        assertEquals(Profile.class.getName(), opens(Settings.class, R.id.ll_profil));
        assertEquals(SendQuestion.class.getName(), opens(Settings.class, R.id.ll_sendques));
        assertEquals(UserProfile.class.getName(), opens(Settings.class, R.id.ll_settings));
        assertEquals(EarnJoker.class.getName(), opens(Settings.class, R.id.ll_joker));
        // A fresh instance is launched because the one above has already started an activity.
        s = launch(Settings.class);
        s.findViewById(R.id.ll_hakkimizda).performClick();
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewPage.class.getName(), page.getComponent().getClassName());
        assertEquals("hakkimizda", page.getStringExtra("page"));
    }

    @Test
    public void pagesLoadTheirUrls() {
        Profile p = launch(Profile.class);
        // The Profile page address carries the apicode as its get parameter.
        assertEquals("https://quizapp.example/5/api/profil.php?get=seed-ayse-0001", shadowOf(p.webview).getLastLoadedUrl());
        WebViewPage w = launch(WebViewPage.class, about());
        // This page uses a different host from Profile and passes the apicode under that name.
        assertEquals("https://api.example/5/api/hakkimizda.php?apicode=seed-ayse-0001", shadowOf(w.webView).getLastLoadedUrl());
        assertEquals(ctx.getString(R.string.wv_abotume), w.titleView.getText().toString());
        // Opened with no page, it goes home.
        WebViewPage none = launch(WebViewPage.class, new Intent(ctx, WebViewPage.class));
        assertEquals(MainActivity.class.getName(), nextClass(none));
        // Name and email are read from stored preferences, so they must be set before launch.
        PreferenceStore.putString(ctx, "username", "Ayşe Yılmaz");
        PreferenceStore.putString(ctx, "email", "ayse@okul.example");
        UserProfile u = launch(UserProfile.class);
        assertEquals("Ayşe Yılmaz", u.usernameView.getText().toString());
        assertEquals("ayse@okul.example", u.emailView.getText().toString());
    }

    @Test
    public void avatarChooserHandsThePickedImageToThePage() {
        AvatarUpload a = launch(AvatarUpload.class);
        WebView web = a.webView;
        assertEquals("https://app.example/5/api/avatar/index.php?&apicode=seed-ayse-0001", shadowOf(web).getLastLoadedUrl());
        Uri[][] picked = new Uri[1][];
        // An array cell is used to collect the result because a lambda can assign only to
        // effectively final variables.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked[0] = value, null);
        // The chooser is started for a result, so the reply is delivered back to this activity.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Delivering RESULT_OK with the image URI passes that URI on to the callback.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);
        // The callback is cleared once used, so the next chooser starts without a stale callback.
        assertNull(a.filePathCallback);
    }

    @Test
    public void barsAndBackGoWhereTheirKindsSay() {
        // Back from the Profile, AvatarUpload and WebViewPage screens leads to Settings; the
        // others lead to MainActivity. bar_profile leads to the joker store.
        String main = MainActivity.class.getName(), settings = Settings.class.getName(), store = EarnJoker.class.getName();
        assertEquals(settings, opens(Profile.class, R.id.bar_back));
        assertEquals(settings, opens(AvatarUpload.class, R.id.bar_back));
        // WebViewPage needs the about intent here; without it, the screen would go home before its
        // back button could be tested.
        assertEquals(settings, opens(WebViewPage.class, about(), R.id.bar_back));
        assertEquals(main, opens(Settings.class, R.id.bar_back));
        assertEquals(store, opens(Settings.class, R.id.bar_profile));
        assertEquals(Categories.class.getName(), opens(UserProfile.class, R.id.bar_categories));
        assertEquals(Leaderboard.class.getName(), opens(UserProfile.class, R.id.bar_leaderboard));
        assertEquals(main, opens(UserProfile.class, R.id.bar_back));
        assertEquals(main, opens(Notifications.class, R.id.bar_back));
        assertEquals(store, opens(Notifications.class, R.id.bar_profile));
        assertEquals(settings, opens(Notifications.class, R.id.bat_settings));
        assertEquals(settings, opens(SendQuestion.class, R.id.bar_back));
        assertEquals(Leaderboard.class.getName(), opens(SendQuestion.class, R.id.bar_leaderboard));
        assertEquals(settings, opens(SendQuestion.class, R.id.bat_settings));
        assertEquals(store, opens(Games.class, R.id.bar_profile));
        assertEquals(main, opens(Games.class, R.id.bar_back));
        assertEquals(Categories.class.getName(), opens(AchievementsActivity.class, R.id.go_categories));
        assertEquals(main, opens(AchievementsActivity.class, R.id.bar_back));
    }
}
