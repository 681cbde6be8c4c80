package com.lorvovik.sinif5;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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

/** Shared set-up of the quiz-core tests: a fresh stand-in server, signed in as the given user. */
public abstract class QuizBase {
    static final String AYSE = "seed-ayse-0001", ZEYNEP = "seed-zeynep-0003";
    ApiServer server;
    Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void up() {
        server = ApiServer.start(0);
        System.setProperty("sinif5.api", server.baseUrl());
        signIn(AYSE);
    }

    @After
    public void down() {
        server.stop();
    }

    /** As the app's start does: each userinfo key goes into the preference of the same name. */
    void signIn(String apicode) {
        JSONObject info = get("userinfo", apicode, "");
        PreferenceStore.putString(ctx, "apicode", apicode);
        for (Iterator<String> it = info.keys(); it.hasNext(); ) {
            String key = it.next();
            PreferenceStore.putString(ctx, key, info.optString(key));
        }
    }

    /** A request straight to the server, to see what it now holds. */
    JSONObject get(String name, String apicode, String params) {
        try (InputStream in = new URL(server.baseUrl() + "/5/api/index2.php?get=" + name + "&apicode=" + apicode + params).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(AlertDialog d) {
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** The next screen a started (waiting for it), as "Class" plus its intent. */
    static Intent next(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String screen(Intent i) {
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The drawable resource a view's background was made from. */
    static int bg(android.view.View v) {
        Drawable d = v.getBackground();
        return shadowOf(d).getCreatedFromResId();
    }
}
