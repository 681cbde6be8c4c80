// Stand-in for an AdMob event recorder.
package unnamed;

public interface EventRecorder {
    void record(Object event);
}
