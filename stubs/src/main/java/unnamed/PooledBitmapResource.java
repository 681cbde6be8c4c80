// Stand-in for Glide BitmapResource.
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmapResource {
    public static ResourceHandle create(BitmapRecycler pool, Bitmap bitmap) {
        return null;
    }
}
