// Stand-in for Kotlin ClassReference.
package unnamed;

public final class KClassImpl implements KClassRef {
    public String getSimpleName() {
        // Null here, unlike Kotlin's simple name for named classes.
        return null;
    }
}
