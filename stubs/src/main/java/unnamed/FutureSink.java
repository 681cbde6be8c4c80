// Stand-in for a settable future.
package unnamed;

public interface FutureSink {
    void fail(String where, Throwable t);

    void cancel();
}
