// Stand-in for Kotlin KClass.
package unnamed;

public interface KClassRef {
}
