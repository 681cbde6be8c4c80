// Stand-in for Firebase Realtime Database ChildChangeAccumulator.
package unnamed;

public final class ChangeCollector {
    public void track(ChildChange change) {
    }
}
