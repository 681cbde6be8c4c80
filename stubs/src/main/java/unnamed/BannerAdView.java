// Stand-in for AdMob's AdView under another name; BannerViewBase holds it.
package unnamed;
import android.content.Context;

public class BannerAdView extends BannerViewBase {
    public BannerAdView(Context context) {
        super(context);
    }
}
