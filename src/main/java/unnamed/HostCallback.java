/*
 * Adds both the full-screen and keep-screen-on window flags to SubjectDetails when a video goes
 * full screen and clears both when it leaves; kind is stored but never read.
 */
package unnamed;

import android.view.WindowManager;

import com.lorvovik.sinif5.aktivite.SubjectDetails;

/** Told by VideoChromeClient when a lesson video enters (true) or leaves (false) full screen. */
public final class HostCallback {
    public final int kind;
    public final SubjectDetails activity;

    public HostCallback(int kind, SubjectDetails activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onToggledFullscreen(boolean fullscreen) {
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        if (fullscreen) {
            activity.getWindow().addFlags(flags);
        } else {
            activity.getWindow().clearFlags(flags);
        }
    }
}
