// Stand-in for a library type that MainActivity keeps in an unused field.
package unnamed;

public final class ScreenState {
}
