// Stand-in for AdMob's AdRequest.Builder under another name; AdRequestBuilder holds it.
package unnamed;
public class RewardRequestBuilder extends AdRequestBuilder {
    public RewardRequestBuilder(int kind) {
        super(kind);
    }
}
