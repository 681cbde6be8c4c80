// Stand-in for AdMob feature flags.
package unnamed;

public final class FeatureFlags {
    public static Flag NATIVE_IMAGE_EXTRAS;
    public static Flag REJECT_JS_ENGINE_AS_FAILURE;
    public static FeatureFlag RENDERER_TIMING;
}
