package unnamed;

/** Small number helpers. */
public final class CommonUtils {
    public static int sum(int... values) {
        int total = 0;
        for (int v : values) {
            total += v;
        }
        return total;
    }
}
