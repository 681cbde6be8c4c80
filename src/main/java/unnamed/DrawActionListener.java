/*
 * The stored kind tells instances apart. The click body does nothing, and the tapped view is never
 * read.
 */
package unnamed;

import android.view.View;

/** Taps on the drawing panel's title: taken so they do not reach the views below; nothing else. */
public final class DrawActionListener implements View.OnClickListener {
    public final int kind;

    public DrawActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
