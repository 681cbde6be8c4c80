// Stand-in for AdMob's AdView under another name; BannerViewBase holds it.
package unnamed;
import android.content.Context;

public class AdBannerView extends BannerViewBase {
    public AdBannerView(Context context) {
        super(context);
    }
}
