// Stand-in for Firebase Realtime Database Path of a view.
package unnamed;

public final class Environment {
}
