/*
 * onClick is empty, so a click here has no effect, and the stored kind is never read.
 */
package unnamed;

import android.view.View;

/** Takes clicks on RandomExam's title (kind 1) so they do not reach the views behind it. */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
