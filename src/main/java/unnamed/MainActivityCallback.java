/*
 * Handles three kinds of asynchronous results for MainActivity, chosen by the kind given at
 * construction: a review-request task, string replies from the server, and the prize wheel's stop.
 * String replies take one of two paths. Kind 1 parses a time list and then either opens the spin
 * dialog or refuses with a toast. Every other kind is read as a daily-bonus reply that stores the
 * new joker count and resets the bonus bar. The spin count is shared through the activity's
 * preferences and its editor, so the count written here is what later openings read.
 */
package unnamed;

import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home screen callbacks. Kind 0: the in-app review request finished; when it succeeded the review
 * flow starts. Kind 1: the server time (getTimeNow) decides the prize wheel: the first opening on
 * a new day gets a free spin and three ad spins, later openings that day the ad spins left.
 * Kind 2: the daily reward reply (getdailybonus). Kind 4: the wheel stopped on an item; its prize
 * is credited by the server.
 */
public final class MainActivityCallback implements StringCallback, Task.CompleteListener, SpinWheelDialog.ResultListener {
    public final MainActivity activity;
    public final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // The review flow needs the task's result, so nothing starts when the request failed.
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }

    @Override
    public void onResult(String value) {
        try {
            if (kind == 1) {
                // The newest time is the last element of the array; for example, with two entries
                // only the second entry's zaman value is used.
                JSONArray times = new JSONObject(value).getJSONArray("getTimeNow");
                String now = times.getJSONObject(times.length() - 1).getString("zaman");
                activity.lastRequest = now;
                String last = activity.prefs.getString("son_cark_zamani", "");
                // Days are compared by the text before the first space of each time, so two times
                // on the same day but at different hours count as the same day.
                if (!now.split(" ")[0].equals(last.split(" ")[0])) {
                    // A new day resets the ad-spin count to 3 before the dialog opens, so the
                    // dialog reads the fresh count.
                    activity.prefsEditor.putInt("cevirim_hakki", 3).apply();
                    activity.showSpinDialog(false);
                } else if (activity.prefs.getInt("cevirim_hakki", 3) > 0) {
                    activity.showSpinDialog(true);
                } else {
                    Toast.makeText(activity, "Bugünkü çevirme hakların bitti. Yarın yine gel!", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Any kind other than 1 reaches here; msg "1" is taken as granted, and any other value
            // as not ready yet.
            JSONObject reply = new JSONObject(value);
            if (reply.getString("msg").equals("1")) {
                PreferenceStore.put(activity, "joker", reply.getString("joker"));
                PreferenceStore.put(activity, "dailybonus", "0");
                activity.binding.progressBar1.setProgress(0);
                // The bar restarts at zero, and its label restarts at 24 by replacing # in the
                // string resource.
                activity.binding.dailyTimeTxt.setText(activity.getString(R.string.main_daily_time).replace("#", "24"));
                Toast.makeText(activity, "Günlük ödülün verildi! Joker: " + reply.getString("joker"), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Günlük ödülün henüz hazır değil.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onWheelResult(int item) {
        // A label splits into amount and type at spaces. For a label such as 5 Joker, prize[0] is
        // 5 and prize[1] is Joker, so jokers are added; any other second word adds points instead.
        String[] prize = SpinWheelDialog.LABELS[item].split(" ");
        // Both buttons are disabled as soon as the wheel stops, and this handler never enables
        // them again.
        activity.spinButton.setEnabled(false);
        activity.closeSpinButton.setEnabled(false);
        if (prize[1].equals("Joker")) {
            activity.addJokerFromWheel(prize[0]);
        } else {
            activity.addPointFromWheel(prize[0]);
        }
    }
}
