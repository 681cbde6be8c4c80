// Stand-in for a library-internal asset warm-up; the fonts load on use here, so there is nothing to do.
package unnamed;

import android.content.res.AssetManager;

public final class AssetPreloader {
    public static void load(AssetManager assets) {
    }
}
