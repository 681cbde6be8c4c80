// Stand-in for AdMob JS engine factory.
package unnamed;

public final class EngineFactory {
}
