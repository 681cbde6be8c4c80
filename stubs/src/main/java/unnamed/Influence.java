// Stand-in for OneSignal OSInfluence (and its type).
package unnamed;

public final class Influence {
    public Influence type;

    public boolean isAttributed() {
        return false;
    }
}
