// Stand-in for Glide Transformation.
package unnamed;

import android.content.Context;

public interface ResourceTransformation {
    ResourceHandle transform(Context context, ResourceHandle resource, int outWidth, int outHeight);
}
