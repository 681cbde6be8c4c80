/*
 * Robolectric tests of the sign-in paths, built on AppTestBase helpers. launch opens an activity,
 * and splash runs the start route and returns the next activity's class name. nextClass reads what
 * an activity started, and toast and waitToast read toasts. The instance initializer sets user to
 * null so every test begins with no account.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvovik.sinif5.aktivite.Login;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Register;
import com.lorvovik.sinif5.aktivite.Reglog;
import com.lorvovik.sinif5.aktivite.Splash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PreferenceStore;
import unnamed.SignInSupport;

/** Start, Reglog, Google sign-in, e-mail login and register against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {
    { user = null; }

    /**
     * Runs after every test, so a Google account set in one test never leaks into the next.
     */
    @After
    public void signOut() {
        SignInSupport.setAccount(null);
    }

    @Test
    public void startRoutesByApicode() {
        // With no apicode the start route opens Reglog.
        assertEquals(Reglog.class.getName(), splash());
        PreferenceStore.putString(ctx, "apicode", "seed-ayse-0001");
        // A known apicode reaches MainActivity, and the userinfo reply fills the name, e-mail,
        // joker, rank and banner settings checked below.
        assertEquals(MainActivity.class.getName(), splash());
        assertEquals("Ayşe Yılmaz", PreferenceStore.getString(ctx, "username"));
        assertEquals("ayse@okul.example", PreferenceStore.getString(ctx, "email"));
        assertEquals("12", PreferenceStore.getString(ctx, "joker"));
        assertEquals("1", PreferenceStore.getString(ctx, "rank"));
        assertEquals("stand-in-banner", PreferenceStore.getString(ctx, "banner"));
        // An apicode the server does not know is forgotten.
        PreferenceStore.putString(ctx, "apicode", "no-such-code");
        assertEquals(Reglog.class.getName(), splash());
        assertEquals("", PreferenceStore.getString(ctx, "apicode"));
    }

    @Test
    public void reglogOpensFormsAndGuestGetsAccount() {
        // Reglog is relaunched before each button because each click leaves for another screen.
        Reglog r = launch(Reglog.class);
        r.findViewById(R.id.btn_reg).performClick();
        assertEquals(Register.class.getName(), nextClass(r));
        r = launch(Reglog.class);
        r.findViewById(R.id.btn_log).performClick();
        assertEquals(Login.class.getName(), nextClass(r));
        r = launch(Reglog.class);
        r.findViewById(R.id.btn_guest).performClick();
        // The guest path hides the misafir view, returns to Splash with the login-success toast,
        // and stores a 32-character apicode.
        assertEquals(View.GONE, r.findViewById(R.id.misafir).getVisibility());
        assertEquals(Splash.class.getName(), nextClass(r));
        assertEquals(ctx.getString(R.string.alert_login_success), toast());
        assertEquals(32, PreferenceStore.getString(ctx, "apicode").length());
        // That guest code is accepted by userinfo, giving a username starting with Misafir and 10
        // jokers.
        assertEquals(MainActivity.class.getName(), splash());
        assertTrue(PreferenceStore.getString(ctx, "username").startsWith("Misafir"));
        assertEquals("10", PreferenceStore.getString(ctx, "joker"));
    }

    /**
     * Sets a Google account with the given id and e-mail, taps sign-in on a new Reglog and waits
     * for the expected toast.
     */
    void googleSignIn(String id, String email, int toastText) {
        SignInSupport.setAccount(new GoogleSignInAccount(id, email, "Mehmet", "Kaya", null));
        Reglog r = launch(Reglog.class);
        r.findViewById(R.id.sign_in_button).performClick();
        waitToast(ctx.getString(toastText));
    }

    @Test
    public void googleSignIn() {
        Reglog r = launch(Reglog.class);
        r.findViewById(R.id.sign_in_button).performClick();
        // With no account set, sign-in fails and the toast carries a status text starting with
        // code 12500.
        assertTrue(toast(), toast().startsWith("Status{statusCode=12500"));
        // The seeded e-mail under id g-1 gives fblogin_err1, and the same id with an empty e-mail
        // gives fblogin_err3.
        googleSignIn("g-1", "ayse@okul.example", R.string.fblogin_err1);
        googleSignIn("g-1", "", R.string.fblogin_err3);
        // Id g-100200300 signs in, and its account's apicode is stored.
        googleSignIn("g-100200300", "mehmet@okul.example", R.string.fblogin_ok);
        assertEquals("seed-mehmet-0002", PreferenceStore.getString(ctx, "apicode"));
    }

    void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginChecksFieldsAndSignsIn() {
        Login l = launch(Login.class);
        // The focus listener is called by hand: gaining focus sets the focus frame, and losing it
        // restores the plain frame.
        l.emailField.getOnFocusChangeListener().onFocusChange(l.emailField, true);
        assertEquals(R.drawable.input_frame_focus, bg(l.emailLayout));
        l.emailField.getOnFocusChangeListener().onFocusChange(l.emailField, false);
        assertEquals(R.drawable.input_frame, bg(l.emailLayout));
        type(l, R.id.password, "abc");
        // With the e-mail empty and a three-letter password, both fields show their error texts.
        l.loginButton.performClick();
        assertEquals(ctx.getString(R.string.log_tv_err), l.emailField.getError().toString());
        assertEquals(ctx.getString(R.string.log_tv_err1), l.passwordField.getError().toString());
        type(l, R.id.email, "ayse@okul.example");
        type(l, R.id.password, "yanlis123");
        l.loginButton.performClick();
        // A wrong password comes back as a toast after the request, so waitToast waits for it.
        waitToast(ctx.getString(R.string.login_err_pass));
        type(l, R.id.password, "ayse123");
        l.loginButton.performClick();
        // The right password stores the seeded apicode and returns to Splash.
        assertEquals(Splash.class.getName(), nextClass(l));
        assertEquals("seed-ayse-0001", PreferenceStore.getString(ctx, "apicode"));
    }

    @Test
    public void registerChecksFieldsTermsAndEmail() {
        Register g = launch(Register.class);
        // An empty form stops at the username error.
        g.tv_register.performClick();
        assertEquals(ctx.getString(R.string.reg_tv_err), g.username.getError().toString());
        type(g, R.id.username, "Deniz Ak");
        type(g, R.id.email, "ayse@okul.example");
        type(g, R.id.password, "deniz12");
        g.tv_register.performClick();
        // Filled fields without accepted terms give the terms toast.
        assertEquals(ctx.getString(R.string.reg_err_terms), toast());
        // Tapping the terms text sets checked and swaps the icon to check_on.
        g.tv_check.performClick();
        assertTrue(g.checked);
        assertEquals(R.drawable.check_on, src(g.reg_check));
        g.tv_register.performClick();
        // An e-mail already registered is refused with reg_err_email.
        waitToast(ctx.getString(R.string.reg_err_email));
        type(g, R.id.email, "deniz@okul.example");
        g.tv_register.performClick();
        // A new e-mail registers and returns to Splash, and the start route then reaches
        // MainActivity with the typed username stored.
        assertEquals(Splash.class.getName(), nextClass(g));
        assertEquals(MainActivity.class.getName(), splash());
        assertEquals("Deniz Ak", PreferenceStore.getString(ctx, "username"));
    }
}
