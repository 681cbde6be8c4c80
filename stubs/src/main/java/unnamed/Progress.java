// Stand-in for a coroutine progress value.
package unnamed;

public final class Progress {
}
