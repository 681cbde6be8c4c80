/*
 * Queues a Volley ImageRequest whose success sets the bitmap on the view; a max width and height
 * of 0 decode at full size, and the empty error listener leaves the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

/**
 * Loads a picture by URL into an ImageView through the shared request queue (Volley
 * ImageRequest). An empty URL or a failed load leaves what the view shows (its placeholder).
 */
public final class ImageLoader {
    public static void load(Context context, String url, ImageView view) {
        if (url == null || url.isEmpty() || view == null) {
            return;
        }
        NetworkQueue.getInstance(context).add(new ImageRequest(url, view::setImageBitmap, 0, 0,
                Bitmap.Config.ARGB_8888, error -> { }));
    }

    /**
     * Avatars take exactly the same path, with no separate size or placeholder handling.
     */
    public static void loadAvatar(Context context, String url, ImageView view) {
        load(context, url, view);
    }
}
