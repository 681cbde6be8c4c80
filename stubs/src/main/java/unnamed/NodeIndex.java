// Stand-in for Firebase Realtime Database Index.
package unnamed;

public interface NodeIndex {
}
