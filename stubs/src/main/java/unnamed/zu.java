// Stand-in for a library failure helper.
package unnamed;

public final class zu {
    public static RuntimeException g(Object o) {
        return null;
    }
}
