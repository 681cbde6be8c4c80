// Stand-in for Firebase Realtime Database CompleteChildSource.
package unnamed;

public interface ChildSource {
}
