/*
 * Every click opens Settings through ActivityLauncher.open; kind and the clicked view are ignored,
 * so the listener acts the same whatever kind it was built with.
 */
package unnamed;

import android.view.View;

import com.lorvovik.sinif5.aktivite.ReklamKaldir;
import com.lorvovik.sinif5.aktivite.Settings;

/** The remove-ads screen's settings button (kind 3). */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final ReklamKaldir activity;

    public IndexedClickListener(int kind, ReklamKaldir activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.open(activity, Settings.class);
    }
}
