/*
 * A bare View subclass adding no drawing, state or behavior beyond its constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** A loading cover view; RandomCategories makes one hidden and never attaches it. */
public final class LoadingOverlay extends View {
    public LoadingOverlay(Context context) {
        super(context);
    }
}
