// Stand-in for AppCompat ContextThemeWrapper.
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * themeResId stays 0 here because the constructor hands the theme only to the platform class,
 * whereas AppCompat's getThemeResId returns it.
 */
public final class ThemeOverlayContext extends ContextThemeWrapper {
    public int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
