// Stand-in for AndroidX HtmlCompat.fromHtml: the platform parser in legacy mode.
package unnamed;

import android.text.Html;
import android.text.Spanned;

public final class HtmlParser {
    public static Spanned parse(String html) {
        // Calls the API 24 overload directly, unlike HtmlCompat's version check.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
