// Stand-in for Firebase Realtime Database NoCompleteChildSource (and ExoPlayer's default factory).
package unnamed;

public final class SharedFactory implements ChildSource {
    public static final SharedFactory DEFAULT = new SharedFactory(0);

    public SharedFactory(int kind) {
    }
}
