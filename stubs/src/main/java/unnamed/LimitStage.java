// Stand-in for Firebase Realtime Database LimitedFilter.
package unnamed;

public final class LimitStage implements Stage {
    public Object inner;
    public Object scheduler;
    public int limit;
    public boolean forward;

    @Override
    public boolean isDeferred() {
        return false;
    }
}
