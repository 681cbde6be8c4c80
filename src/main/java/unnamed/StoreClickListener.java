/*
 * Handles the joker store's top-bar taps by kind: 0 opens Settings, and any other kind closes the
 * activity's billing connection and opens EarnJoker.
 */
package unnamed;

import android.view.View;

import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.JetonMagazasi;
import com.lorvovik.sinif5.aktivite.Settings;

/** The joker store's top bar: 0 settings, 1 back to EarnJoker. */
public final class StoreClickListener implements View.OnClickListener {
    public final JetonMagazasi activity;
    public final int kind;

    public StoreClickListener(JetonMagazasi activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ActivityNavigator.open(activity, Settings.class);
        } else {
            // The billing connection is ended before leaving for EarnJoker; the Settings path
            // leaves it open.
            activity.billingClient.endConnection();
            ActivityNavigator.open(activity, EarnJoker.class);
        }
    }
}
