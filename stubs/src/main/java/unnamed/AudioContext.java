// Stand-in for ExoPlayer AudioAttributes holder.
package unnamed;

import android.content.Context;

public final class AudioContext {
    public AudioContext(Context context) {
    }
}
