// Stand-in for AdMob's AdSize.
package unnamed;
public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize();
}
