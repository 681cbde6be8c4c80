// Stand-in for string-building helper.
package unnamed;

public final class Strings {
    public static String concat(StringBuilder sb, String a, String b, String c) {
        return null;
    }
}
