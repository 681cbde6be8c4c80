// Stand-in for a float event listener base.
package unnamed;

public abstract class EventBase {
    public EventBase(Object target) {
    }

    public abstract void onFloatEvent(int eventType, float value);
}
