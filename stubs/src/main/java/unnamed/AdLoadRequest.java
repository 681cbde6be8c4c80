// Stand-in for AdMob's AdRequest under another name; AdRequest holds it.
package unnamed;
public class AdLoadRequest extends AdRequest {
    public AdLoadRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
