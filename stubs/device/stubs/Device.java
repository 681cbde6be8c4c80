/*
 * Drives the app from a text console inside one Robolectric JUnit test. main runs that test
 * through JUnitCore, and start boots the in-process ApiServer, opens the launcher activity, then
 * reads stdin commands in a loop. Each command acts on the activity at the top of a stack of
 * ActivityControllers. settle then idles the main looper, opens activities the app started and
 * destroys finishing ones, and print dumps the visible views, new toasts and notifications, an
 * open popup menu and the top dialog. The loop ends on quit, at the end of input, or when the
 * stack empties.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import unnamed.WorkScheduler;

/**
 * The start: the app's host device here. Runs the app under Robolectric against a local stubs.ApiServer
 * (the setting sinif5.api points the app at it), launches the manifest's launcher activity, prints what the
 * screen shows and reads commands from stdin:
 *   click ID | type ID TEXT | item ID N | dialog positive|negative|neutral|N | menu N | back
 *   | start NAME [KEY=VALUE ...] | work NAME | show | quit
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Device.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1); // Robolectric leaves non-daemon threads behind
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Object lastToast;
    private final Set<Notification> shownNotifications = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("sinif5.api", server.baseUrl());
        Context ctx = RuntimeEnvironment.getApplication();
        open(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        print();
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                if (!run(w)) break;
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
            if (!stack.isEmpty()) print();
        }
        server.stop();
    }

    private boolean run(String[] w) throws Exception {
        Activity a = stack.peek().get();
        shadowOf(a).setIsTaskRoot(stack.stream().skip(1).allMatch(c -> c.get().isFinishing())); // nothing left behind it
        switch (w[0]) {
            case "click": view(a, w[1]).performClick(); break;
            case "type": TextView t = (TextView) view(a, w[1]); t.setError(null); t.setText(w.length > 2 ? w[2] : ""); break; // typing clears an error
            case "item": item(view(a, w[1]), Integer.parseInt(w[2])); break;
            case "dialog": dialog(w[1]); break;
            case "menu": menu(Integer.parseInt(w[1])); break;
            case "back": a.onBackPressed(); break;
            case "start": start(a, w[1], w.length > 2 ? w[2] : ""); break;
            case "work": System.out.println("work " + w[1] + (WorkScheduler.getInstance(a).run(w[1]) ? ": ran" : ": not enqueued")); break;
            case "show": break;
            case "quit": return false;
            default: System.out.println("? click ID | type ID TEXT | item ID N | dialog positive|negative|neutral|N | menu N | back"
                    + " | start NAME [KEY=VALUE ...] | work NAME | show | quit");
        }
        return true;
    }

    /** As `am start -n` does: the app's screen NAME by an explicit intent with string extras, from the screen on top. */
    private static void start(Activity from, String name, String extras) throws Exception {
        // Unlike am start -n, which takes a full package/class component, NAME here is only a
        // class name under the package's aktivite subpackage. Every extra is put as a String.
        Intent intent = new Intent(from, Class.forName(from.getPackageName() + ".aktivite." + name));
        for (String kv : extras.split("\\s+")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        from.startActivity(intent);
    }

    private void open(Intent intent) throws Exception {
        if (intent.getComponent() == null) { // outside the app (store, home, permission request): only reported
            System.out.println("-> intent " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
            return;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * Runs the main looper, waits briefly for network replies, follows started and finished activities.
     * The app's clock moves on with the wait (about a second a command), so its timers tick.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Intent next = stack.isEmpty() ? null : shadowOf(stack.peek().get()).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
                i = 0;
                continue;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) return;
            Thread.sleep(25);
        }
    }

    private View view(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog d = showingDialog();
        View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null) v = a.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName);
        return v;
    }

    private static void item(View v, int n) {
        if (v instanceof Spinner) { // a spinner's row is chosen, not clicked; its onItemSelected runs on the next layout
            ((Spinner) v).setSelection(n);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // A tap on a device passes the row view shown on screen. Here a fresh row is built
            // from the adapter with no recycled view, and its id comes from getItemIdAtPosition.
            View row = list.getAdapter().getView(n, null, list);
            list.performItemClick(row, n, list.getItemIdAtPosition(n));
        } else {
            View row = ((ViewGroup) v).getChildAt(n);
            if (!row.performClick()) clickFirstClickable(row);
        }
    }

    private static boolean clickFirstClickable(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (clickFirstClickable(g.getChildAt(i))) return true;
        }
        return false;
    }

    private void dialog(String which) {
        Dialog d = showingDialog();
        if (!(d instanceof AlertDialog)) throw new IllegalStateException("no alert dialog showing");
        AlertDialog ad = (AlertDialog) d;
        switch (which) {
            case "positive": ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
            case "negative": ad.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); break;
            case "neutral": ad.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); break;
            // A list item is clicked with a null view and id 0, whereas a tap on a device passes
            // the row view and its id.
            default: ad.getListView().performItemClick(null, Integer.parseInt(which), 0);
        }
    }

    /** The showing popup menu: item N is picked through its own item-click listener, and the menu closes. */
    private static void menu(int n) {
        PopupMenu pm = showingMenu();
        if (pm == null) throw new IllegalStateException("no popup menu showing");
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(n));
        pm.dismiss();
    }

    private static PopupMenu showingMenu() {
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        return pm != null && shadowOf(pm).isShowing() ? pm : null;
    }

    /** The newest dialog of the screen on top still showing (a closed dialog may have been opened over it). */
    private Dialog showingDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && c == stack.peek().get()) return shown.get(i);
        }
        return null;
    }

    private void print() {
        Activity a = stack.peek().get();
        System.out.println("== " + a.getClass().getSimpleName() + " ==");
        dump(a.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        lastToast = ShadowToast.getLatestToast();
        NotificationManager nm = a.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (shownNotifications.add(n)) {
                System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        PopupMenu pm = showingMenu();
        if (pm != null) {
            System.out.println("-- menu --");
            for (int i = 0; i < pm.getMenu().size(); i++) System.out.println("menu " + i + ": " + pm.getMenu().getItem(i).getTitle());
        }
        Dialog d = showingDialog();
        if (d != null) {
            System.out.println("-- dialog --");
            if (d instanceof AlertDialog) {
                AlertDialog ad = (AlertDialog) d;
                CharSequence title = shadowOf(ad).getTitle(), msg = shadowOf(ad).getMessage();
                if (title != null && title.length() > 0) System.out.println("title: " + title);
                if (msg != null && msg.length() > 0) System.out.println("message: " + msg);
                android.widget.ListAdapter items = ad.getListView() != null ? ad.getListView().getAdapter() : null;
                if (items != null) for (int i = 0; i < items.getCount(); i++) System.out.println("item " + i + ": " + items.getItem(i));
                String[] names = {"positive", "negative", "neutral"};
                int[] ids = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
                for (int i = 0; i < 3; i++) {
                    TextView b = ad.getButton(ids[i]);
                    if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0) System.out.println(names[i] + ": " + b.getText());
                }
            }
            View custom = d instanceof AlertDialog ? shadowOf((AlertDialog) d).getView() : d.getWindow().getDecorView();
            if (custom != null) dump(custom);
        }
    }

    private static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? t.getText().toString() : (t.getHint() != null ? "(" + t.getHint() + ")" : "");
            if (t.getError() != null) text += "  (error: " + t.getError() + ")";
            if (id != null || text.length() > 0) System.out.println("[" + v.getClass().getSimpleName() + " #" + (id == null ? "-" : id) + "] " + text);
        } else if (v instanceof android.webkit.WebView) { // the page it loads: its address, or its text
            org.robolectric.shadows.ShadowWebView w = shadowOf((android.webkit.WebView) v);
            String page = w.getLastLoadedUrl() != null ? w.getLastLoadedUrl() : w.getLastLoadDataWithBaseURL() != null
                    ? w.getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() : "";
            System.out.println("[WebView #" + (id == null ? "-" : id) + "] " + page);
        } else if (id != null && (v.hasOnClickListeners() || v instanceof AdapterView)) {
            int n = v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : -1;
            String selected = v instanceof Spinner ? ", selected: " + ((Spinner) v).getSelectedItem() : "";
            System.out.println("[" + v.getClass().getSimpleName() + " #" + id + "]" + (n >= 0 ? " " + n + " items" + selected : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
