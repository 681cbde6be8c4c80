// Stand-in for AdMob's AdView (banner): an empty view; a load is only recorded, no banner is shown.
package unnamed;
import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public class BannerViewBase extends View {
    public String adUnitId;

    public BannerViewBase(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs the unit id; AdMob loads a banner.
     */
    public void load(AdRequest request) {
        MobileAds.events.add("banner " + adUnitId);
    }
}
