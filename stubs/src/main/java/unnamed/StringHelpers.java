// Stand-in for string-building helper.
package unnamed;

public final class StringHelpers {
    public static String appendToString(StringBuilder sb, String a, String b) {
        return null;
    }
}
