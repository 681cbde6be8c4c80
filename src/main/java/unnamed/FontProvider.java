/*
 * Loads each font asset once and keeps it in a static map keyed by file name, so every caller
 * after the first gets the same Typeface object. All the named accessors funnel into font with one
 * of five file names, and Fonts forwards into them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The app's fonts from assets, loaded once each: Medium for titles, headlines, names and buttons;
 * Book for body, label, input and value text; BookItalic for subtitles; Italic for tags;
 * ExtraLight for times. Fonts holds the same fonts under other names.
 */
public final class FontProvider {
    /**
     * Lives for the process and is never emptied, holding at most one entry per distinct file name
     * requested.
     */
    static final HashMap<String, Typeface> fonts = new HashMap<>();

    /**
     * Synchronized so two threads asking for an unloaded file don't both create it. A missing
     * asset makes createFromAsset throw before anything is stored, so the next call tries again.
     */
    public static synchronized Typeface font(Context context, String file) {
        Typeface typeface = fonts.get(file);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), file);
            fonts.put(file, typeface);
        }
        return typeface;
    }

    /**
     * Most accessors route through these two, so changing a file name here changes every
     * title-style or body-style accessor at once.
     */
    static Typeface medium(Context c) { return font(c, "Medium.ttf"); }
    static Typeface book(Context c) { return font(c, "Book.ttf"); }

    public static Typeface title(Context c) { return medium(c); }
    public static Typeface titleFont(Context c) { return medium(c); }
    public static Typeface getTitleFont(Context c) { return medium(c); }
    public static Typeface getTitleTypeface(Context c) { return medium(c); }
    public static Typeface headlineFont(Context c) { return medium(c); }
    public static Typeface headlineTypeface(Context c) { return medium(c); }
    public static Typeface nameFont(Context c) { return medium(c); }
    public static Typeface buttonFont(Context c) { return medium(c); }
    public static Typeface buttonTypeface(Context c) { return medium(c); }
    public static Typeface getButtonFont(Context c) { return medium(c); }

    public static Typeface regular(Context c) { return book(c); }
    public static Typeface getFont(Context c) { return book(c); }
    public static Typeface getTypeface(Context c) { return book(c); }
    public static Typeface getCustomTypeFace(Context c) { return book(c); }
    public static Typeface bodyTypeface(Context c) { return book(c); }
    public static Typeface getBodyTypeface(Context c) { return book(c); }
    public static Typeface labelFont(Context c) { return book(c); }
    public static Typeface labelTypeface(Context c) { return book(c); }
    public static Typeface getLabelFont(Context c) { return book(c); }
    public static Typeface input(Context c) { return book(c); }
    public static Typeface getInputFont(Context c) { return book(c); }
    public static Typeface numberFont(Context c) { return book(c); }

    /**
     * These three have no aliases and call font directly.
     */
    public static Typeface subtitleFont(Context c) { return font(c, "BookItalic.ttf"); }
    public static Typeface tagFont(Context c) { return font(c, "Italic.ttf"); }
    public static Typeface timeFont(Context c) { return font(c, "ExtraLight.ttf"); }
}
