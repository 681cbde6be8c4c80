// Stand-in for a library instance factory.
package unnamed;

public final class j53 {
    public static LazyInstanceHolder b() {
        return null;
    }
}
