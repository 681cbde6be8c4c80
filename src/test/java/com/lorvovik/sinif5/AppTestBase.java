/*
 * Shared base for the app's Robolectric tests. Before each test, up() starts a new ApiServer,
 * points the app at it through the sinif5.api system property, and signs in as user; after each
 * test, down() stops the server. Time is driven by step(), which sleeps 10 ms and then idles the
 * main looper; waitFor, settle and next all build on it, so both background threads and posted
 * main-thread callbacks get to run. The other helpers launch screens, read views, toasts and
 * dialogs, or query the server directly to see its state.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.Splash;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.ApiServer;
import unnamed.PreferenceStore;

/** Shared set-up of the app's tests: a fresh stand-in server for each test, and the user it runs as. */
public abstract class AppTestBase {
    /**
     * These are the apicodes used as test users; user defaults to the first.
     */
    static final String AYSE = "seed-ayse-0001", ZEYNEP = "seed-zeynep-0003";
    ApiServer server;
    Context ctx = RuntimeEnvironment.getApplication();
    /** Each test runs as user (null: nobody), signed in as the app's start does it, or with userinfo false only by the stored apicode. */
    String user = AYSE;
    /**
     * Subclasses set this to false in an instance initializer, which runs before up(), so they
     * skip the userinfo request.
     */
    boolean userinfo = true;

    @Before
    public void up() {
        server = ApiServer.start(0);
        // The property is set before any screen launches, so the app's requests go to this test's
        // server. A test may overwrite it afterwards, and the next up() sets it again.
        System.setProperty("sinif5.api", server.baseUrl());
        // With a null user, no preference is written and the app runs signed out.
        if (user == null) return;
        if (userinfo) signIn(user);
        else PreferenceStore.putString(ctx, "apicode", user);
    }

    @After
    public void down() {
        server.stop();
    }

    /** As the app's start does: each userinfo key goes into the preference of the same name. */
    void signIn(String apicode) {
        // userinfo is fetched before anything is stored, so a failing request leaves no apicode
        // behind.
        JSONObject info = userinfo(apicode);
        PreferenceStore.putString(ctx, "apicode", apicode);
        for (Iterator<String> it = info.keys(); it.hasNext(); ) {
            String key = it.next();
            // optString turns each value into text, so non-string userinfo values are stored as
            // their string form.
            PreferenceStore.putString(ctx, key, info.optString(key));
        }
    }

    /** A request straight to the server, to see what it now holds. */
    JSONObject get(String name, String apicode, String params) {
        // params is appended unchanged, so callers pass it starting with "&key=value". No value is
        // URL-encoded.
        try (InputStream in = new URL(server.baseUrl() + "/5/api/index2.php?get=" + name + "&apicode=" + apicode + params).openStream()) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token. An empty
            // body throws, and the exception is wrapped below.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    JSONObject userinfo(String apicode) {
        return get("userinfo", apicode, "");
    }

    static void waitFor(BooleanSupplier done) {
        // The 10-second deadline is wall-clock time. The condition is checked before each step, so
        // a condition that is already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            step();
        }
    }

    /** Gives background work rounds of 10 ms, idling the main looper after each. */
    static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) step();
    }

    static void settle() {
        settle(30);
    }

    static void step() {
        // An interrupt is rethrown unchecked, so it fails the test instead of being swallowed.
        try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        idle();
    }

    static void idle() {
        // Runs the main-looper tasks that are due now. Delayed tasks wait until the looper's clock
        // is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, null);
    }

    /** The next screen a started (waiting for it), as its intent. */
    static Intent next(Activity a) {
        // peek does not consume the recorded start, but get does, so the next call sees the start
        // after this one.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the activity to start another screen and returns that screen's class name. */
    static String nextClass(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static String screen(Intent i) {
        // Strips everything up to the last dot; for example, ".aktivite.Exam" becomes "Exam".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Clicks the view on a fresh screen and returns the class name of the screen it opens. */
    static String opens(Class<? extends Activity> screen, Intent intent, int viewId) {
        Activity a = launch(screen, intent);
        a.findViewById(viewId).performClick();
        return nextClass(a);
    }

    static String opens(Class<? extends Activity> screen, int viewId) {
        return opens(screen, null, viewId);
    }

    /** The app's start: Splash loads userinfo into the preferences; returns the class name of the screen it goes on to. */
    static String splash() {
        return nextClass(launch(Splash.class));
    }

    /** Kesirler Testi (5 questions, 30 s each, 10 points; for the adventure path's subject if one is given), at its first question. */
    Exam exam(String subject) {
        Intent in = new Intent(ctx, Exam.class).putExtra("id", "4").putExtra("questime", "30").putExtra("point", "10");
        if (subject != null) in.putExtra("adventure_subject", subject);
        Exam e = launch(Exam.class, in);
        // Waits until the counter shows the first of the five questions, meaning the questions
        // have loaded.
        waitFor(() -> "1 / 5".equals(e.questionCounterText.getText().toString()));
        return e;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the showing dialog; its listener runs on the main looper. */
    static void press(int which) {
        dialog().getButton(which).performClick();
        // Idling right after the click runs the listener before press() returns.
        idle();
    }

    static String title(AlertDialog d) {
        return shadowOf(d).getTitle().toString();
    }

    static String message(AlertDialog d) {
        // String.valueOf yields "null" rather than throwing when the dialog has no message.
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** The drawable resource a view's background was made from. */
    static int bg(View v) {
        // The drawable's shadow records the resource id it was inflated from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The drawable resource an image view shows. */
    static int src(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
