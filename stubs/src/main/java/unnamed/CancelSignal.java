// Stand-in for Firebase DatabaseError.
package unnamed;

public final class CancelSignal {
}
