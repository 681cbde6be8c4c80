// Stand-in for an AdMob renderer timer.
package unnamed;

public final class RendererTimer {
    public Object startLock;
    public Object durationLock;
    public long startTime;
    public long duration;

    public void markTime(long time) {
    }

    public long getMarkedTime() {
        return 0;
    }

    public long getStartTime() {
        return 0;
    }
}
