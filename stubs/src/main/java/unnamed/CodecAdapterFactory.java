// Stand-in for ExoPlayer DefaultMediaCodecAdapterFactory.
package unnamed;

import android.content.Context;

public final class CodecAdapterFactory {
    public CodecAdapterFactory(Context context, boolean flag) {
    }
}
