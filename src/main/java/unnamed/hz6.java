package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** Picture loading under another name; ImageLoader holds the code. */
public final class hz6 {
    public static void load(Context context, String url, ImageView view) {
        ImageLoader.load(context, url, view);
    }
}
