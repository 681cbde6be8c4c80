/*
 * Adapts a bitmap-only transform to a generic resource transformation. transform checks the target
 * size, takes the bitmap pool from Glide.get(context), calls the subclass's transformBitmap, and
 * wraps any new bitmap in a pooled resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ResourceTransformation {
    public abstract Bitmap transformBitmap(BitmapRecycler bitmapPool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final ResourceHandle transform(Context context, ResourceHandle resource, int outWidth, int outHeight) {
        boolean valid = DimensionUtils.isValidDimensions(outWidth, outHeight);
        if (valid) {
            BitmapRecycler bitmapPool = com.bumptech.glide.Glide.get(context).x;
            Bitmap bitmap = (Bitmap) resource.get();
            // Integer.MIN_VALUE means keep the source size on that axis; for example, MIN_VALUE x
            // 200 on a 640x480 bitmap becomes 640x200.
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = bitmap.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = bitmap.getHeight();
            }
            Bitmap transformed = transformBitmap(bitmapPool, bitmap, outWidth, outHeight);
            // When the subclass returns the same bitmap, the original resource is handed back
            // instead of being wrapped a second time.
            if (bitmap.equals(transformed)) {
                return resource;
            }
            return PooledBitmapResource.create(bitmapPool, transformed);
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
