// Stand-in for ExoPlayer MediaCodecAudioRenderer.
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AudioTrackRenderer implements Renderer {
    /**
     * Drops every argument, unlike ExoPlayer.
     */
    public AudioTrackRenderer(Context context, CodecAdapterFactory factory, Handler handler, RendererListener listener, AudioOutput output) {
    }
}
