// Stand-in for ExoPlayer AudioCapabilitiesReceiver.
package unnamed;

public final class CapabilitiesTracker {
    public Object context;
    public Object audioContext;
    public Object capabilities;
    public Object receiver;
    public Object factory;

    public CapabilitiesTracker(int kind) {
    }
}
