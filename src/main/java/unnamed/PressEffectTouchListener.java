/*
 * Gives a button visual feedback by changing its alpha on touch events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a button while it is pressed. Returns false so the click listener still runs.
 */
public final class PressEffectTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cancel restores the alpha too, for example when a scrolling parent takes over the
            // gesture; without it the button would stay dimmed.
            view.setAlpha(1f);
        }
        return false;
    }
}
