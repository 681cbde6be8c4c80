// Stand-in for Guava UnmodifiableListIterator.
package unnamed;

public final class TrackListIterator {
}
