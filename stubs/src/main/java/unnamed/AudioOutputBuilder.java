// Stand-in for ExoPlayer DefaultAudioSink.Builder.
package unnamed;

import android.content.Context;

public final class AudioOutputBuilder {
    public boolean built;
    public Object processorChain;
    public Object capabilitiesTracker;
    public Object audioContext;
    public Object defaults;
    public Object fallbackCapabilities;

    /**
     * Ignores the context, which ExoPlayer's builder keeps.
     */
    public AudioOutputBuilder(Context context) {
    }
}
