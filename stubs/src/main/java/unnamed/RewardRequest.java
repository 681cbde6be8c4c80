// Stand-in for AdMob's AdRequest under another name; AdRequest holds it.
package unnamed;
public class RewardRequest extends AdRequest {
    public RewardRequest(RewardRequestBuilder builder) {
        super(builder);
    }
}
