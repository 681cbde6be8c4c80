// Stand-in for AdMob's AdRequest under another name; AdRequest holds it.
package unnamed;
public class AdRequestOptions extends AdRequest {
    public AdRequestOptions(AdRequestBuilder builder) {
        super(builder);
    }
}
