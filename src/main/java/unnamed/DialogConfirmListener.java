/*
 * Passes the click to MainActivity.fetchDailyBonus, which sends the request. The dialog is not
 * dismissed here; closing it is left to the platform's usual handling of dialog buttons.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorvovik.sinif5.aktivite.MainActivity;

/**
 * Kind 3, "Evet" of the daily reward dialog: asks the server for the daily reward.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public DialogConfirmListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.fetchDailyBonus();
    }
}
