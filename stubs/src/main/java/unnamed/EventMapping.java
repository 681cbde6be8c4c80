// Stand-in for an AdMob event mapping.
package unnamed;

public final class EventMapping {
    public Object debugEvent;
    public Object errorEvent;
    public Object infoEvent;
}
