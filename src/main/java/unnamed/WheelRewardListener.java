/*
 * Reply and error listener for a wheel-prize request. On a reply, kind 2 adds amount to the stored
 * joker count and reports a joker prize, and every other kind reports points. On a network error
 * it shows a toast and re-enables the spin and close buttons.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * Reply to crediting a wheel prize: kind 0 points granted, 2 jokers granted (also added to the
 * stored joker count); kinds 1 and 3 (the failures) say so and let the user go on.
 */
public final class WheelRewardListener implements StringCallback, Response.ErrorListener {
    public final MainActivity activity;
    public final String amount;
    public final int kind;

    public WheelRewardListener(MainActivity activity, String amount, int kind) {
        this.activity = activity;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public void onResult(String value) {
        if (kind == 2) {
            int joker;
            try {
                // A missing or non-numeric stored count counts as 0; stored "12" with amount "3"
                // gives "15".
                joker = Integer.parseInt(PreferenceStore.get(activity, "joker"));
            } catch (Exception e) {
                joker = 0;
            }
            // amount itself must parse as a whole number, since this parse has no fallback.
            PreferenceStore.put(activity, "joker", String.valueOf(joker + Integer.parseInt(amount)));
            activity.onWheelPrizeGiven(amount, "Joker");
        } else {
            activity.onWheelPrizeGiven(amount, "Puan");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Bağlantı hatası, ödül verilemedi.", Toast.LENGTH_LONG).show();
        // Both buttons are re-enabled so the user can spin again or close the dialog.
        activity.spinButton.setEnabled(true);
        activity.closeSpinButton.setEnabled(true);
    }
}
