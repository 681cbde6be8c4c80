/*
 * Swaps the container's background between the focus frame and the plain frame each time the field
 * gains or loses focus; mode is stored but never read, so Login and Register behave the same.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvovik.sinif5.R;

/**
 * Gives a field's frame the highlighted background while the field has focus (mode 0 Login,
 * mode 1 Register; both use the same frames).
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final LinearLayout container;
    public final int mode;

    public FocusHighlightListener(LinearLayout container, int mode) {
        this.container = container;
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        container.setBackgroundResource(hasFocus ? R.drawable.input_frame_focus : R.drawable.input_frame);
    }
}
