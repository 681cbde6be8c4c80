// Stand-in for ExoPlayer AudioCapabilitiesReceiver setup.
package unnamed;

public final class TrackerConfig {
    public Object context;
    public Object capabilities;
    public Object audioContext;
}
