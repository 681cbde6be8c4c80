// Stand-in for Firebase Realtime Database ChildKey marker.
package unnamed;

public enum State {
    NONE
}
