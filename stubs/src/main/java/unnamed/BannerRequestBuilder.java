// Stand-in for AdMob's AdRequest.Builder under another name; AdRequestBuilder holds it.
package unnamed;
public class BannerRequestBuilder extends AdRequestBuilder {
    public BannerRequestBuilder(int kind) {
        super(kind);
    }
}
