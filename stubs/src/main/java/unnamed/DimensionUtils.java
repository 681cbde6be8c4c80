// Stand-in for Glide Util.isValidDimensions.
package unnamed;

public final class DimensionUtils {
    public static boolean isValidDimensions(int width, int height) {
        // Always false, unlike Glide, which accepts positive dimensions.
        return false;
    }
}
