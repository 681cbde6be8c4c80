/*
 * Switches on kind: 0 closes the screen, 1 opens MainActivity and then closes this one, and any
 * other kind clears the stored history and asks the activity to reload its list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvovik.sinif5.aktivite.AiHistoryActivity;
import com.lorvovik.sinif5.aktivite.MainActivity;

/** AI history buttons: 0 back, 1 home, 2 clear the history. */
public final class HistoryClickListener implements View.OnClickListener {
    public final AiHistoryActivity activity;
    public final int kind;

    public HistoryClickListener(AiHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            HistoryStorage.clear(activity);
            activity.loadHistory();
        }
    }
}
