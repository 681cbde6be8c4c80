// Stand-in for Play services ObjectWrapper.
package unnamed;

public final class RemoteObjects {
    public static Object unwrap(RemoteObject wrapped) {
        return null;
    }
}
