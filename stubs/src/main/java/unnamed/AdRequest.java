// Stand-in for AdMob's AdRequest (built from AdRequestBuilder); the stand-in ads ignore it.
package unnamed;
public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
