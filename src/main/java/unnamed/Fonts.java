/*
 * Forwards to FontProvider: bold, titleFont and nameFont all give Medium.ttf, while regular,
 * labelFont and valueFont all give Book.ttf, sharing FontProvider's cached Typeface objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** The app's fonts under other names; FontProvider holds the code. */
public final class Fonts {
    public static Typeface titleFont(Context c) { return FontProvider.titleFont(c); }
    public static Typeface nameFont(Context c) { return FontProvider.nameFont(c); }
    public static Typeface bold(Context c) { return FontProvider.titleFont(c); }
    public static Typeface regular(Context c) { return FontProvider.regular(c); }
    public static Typeface labelFont(Context c) { return FontProvider.labelFont(c); }
    public static Typeface valueFont(Context c) { return FontProvider.regular(c); }
}
