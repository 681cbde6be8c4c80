// Stand-in for string-building helpers.
package unnamed;

public final class StringHelper {
    public static String appendAll(StringBuilder sb, String a, String b) {
        return null;
    }

    public static String appendAndBuild(StringBuilder sb, String a, int b) {
        return null;
    }
}
