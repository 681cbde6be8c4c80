// Stand-in for ExoPlayer HdmiAudioPlugBroadcastReceiver.
package unnamed;

public final class CapabilitiesReceiver {
    public CapabilitiesReceiver(CapabilitiesTracker tracker) {
    }
}
