// Stand-in for a library registration helper.
package unnamed;

public final class ScoreCalculator {
    public static Object create(Class type, Object next) {
        return null;
    }

    public static Object withTag(Object entry, int tag) {
        return null;
    }

    public static Object combine(Class type, Object next) {
        return null;
    }

    public static Object withSlot(Object entry, int slot) {
        return null;
    }
}
