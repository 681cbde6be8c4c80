// Stand-in for Firebase Realtime Database ChildKey.
package unnamed;

public final class ChildName {
    public static final ChildName PRIORITY = new ChildName(".priority");
    public final String key;

    public ChildName(String key) {
        this.key = key;
    }
}
