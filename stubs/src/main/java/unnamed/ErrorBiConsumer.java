// Stand-in for a library two-argument failing callback.
package unnamed;

public interface ErrorBiConsumer {
    default void accept(Object a, Object b) {
    }

    default void throwError(Object a, Object b) {
    }
}
