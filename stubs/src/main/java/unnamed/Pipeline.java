// Stand-in for Firebase Realtime Database ViewCache.
package unnamed;

public final class Pipeline {
    public Object primary;
    public Object secondary;

    public Pipeline(Endpoints primary, int kind, Endpoints secondary) {
    }
}
