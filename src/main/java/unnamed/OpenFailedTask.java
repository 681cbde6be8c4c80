/*
 * Restores AiTestCreatorActivity after a failed conversion: it ends the loading state, shows an
 * error text in the output panel and shows a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;

/** Runs on the UI thread when an AI reply could not be turned into a test (kind 0). */
public final class OpenFailedTask implements Runnable {
    public final AiTestCreatorActivity activity;
    public final int kind;

    public OpenFailedTask(AiTestCreatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This runs view calls, so it must run on the main thread; the panel is made visible so
        // the error text can be seen whatever the panel's previous state.
        activity.setLoading(false);
        activity.outputPanel.setVisibility(View.VISIBLE);
        activity.promptOutput.setText("AI cevab\u0131 teste d\u00f6n\u00fc\u015ft\u00fcr\u00fclemedi. L\u00fctfen tekrar dene.");
        Toast.makeText(activity, "AI testi a\u00e7\u0131lamad\u0131.", Toast.LENGTH_SHORT).show();
    }
}
