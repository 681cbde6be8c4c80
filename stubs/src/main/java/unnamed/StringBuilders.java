// Stand-in for string-building helper.
package unnamed;

public final class StringBuilders {
    public static String appendAll(StringBuilder sb, String a, String b, String c) {
        return null;
    }
}
