// Stand-in for Firebase Realtime Database NamedNode.
package unnamed;

public final class Pair {
    public Pair(Object first, Object second) {
    }
}
