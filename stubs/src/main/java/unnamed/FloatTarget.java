// Stand-in for a float event target.
package unnamed;

public final class FloatTarget {
    public static void forward(FloatTarget target, int eventType, float value) {
    }
}
