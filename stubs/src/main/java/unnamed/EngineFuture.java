// Stand-in for AdMob JS engine future.
package unnamed;

public interface EngineFuture extends FutureSink {
}
