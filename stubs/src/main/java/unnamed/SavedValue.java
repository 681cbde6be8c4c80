// Stand-in for a coroutine saved value.
package unnamed;

public final class SavedValue {
}
