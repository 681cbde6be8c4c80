// Stand-in for AdMob's AdRequest.Builder.
package unnamed;
public class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
