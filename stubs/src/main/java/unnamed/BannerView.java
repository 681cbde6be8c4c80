// Stand-in for AdMob's AdView under another name; BannerViewBase holds it.
package unnamed;
import android.content.Context;

public class BannerView extends BannerViewBase {
    public BannerView(Context context) {
        super(context);
    }
}
