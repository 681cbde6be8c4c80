// Stand-in for AdMob NativeAd.Image holder.
package unnamed;

public final class AdImageHolder {
    public AdImageHolder(RemoteAdImage image) {
    }
}
