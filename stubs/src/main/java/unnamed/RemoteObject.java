// Stand-in for Play services IObjectWrapper.
package unnamed;

public interface RemoteObject {
}
