// Stand-in for AdMob's AdRequest under another name; AdRequest holds it.
package unnamed;
public class BannerRequest extends AdRequest {
    public BannerRequest(BannerRequestBuilder builder) {
        super(builder);
    }
}
