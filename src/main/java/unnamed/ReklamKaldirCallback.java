/*
 * Turns each store client and Volley callback for the ReklamKaldir screen into one call on that
 * activity, so all billing state stays on the activity. A product lookup has to succeed and return
 * at least one product before launchBillingFlow runs. A purchases query hands its list to
 * processPurchases with the activity's productType, and an acknowledgement ends in unlockNoAds.
 * Only responseCode 0 counts as success in every branch.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;

import java.util.List;

/**
 * The remove-ads screen's billing and server replies: the product lookup opens the purchase
 * screen, owned purchases found again go through processPurchases, an acknowledged purchase
 * removes the ads; the buynoads reply and its failure need nothing.
 */
public final class ReklamKaldirCallback implements StoreClient.DetailsListener, StoreClient.PurchasesResponseListener,
        StoreClient.AckListener, StringCallback, Response.ErrorListener {
    public final ReklamKaldir activity;

    public ReklamKaldirCallback(ReklamKaldir activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(StoreResult result, List details) {
        // Only the first product in the list is bought. A null or empty list is handled like an
        // error and shows the debug message in a toast.
        if (result.responseCode == 0 && details != null && !details.isEmpty()) {
            activity.billingClient.launchBillingFlow(activity, details.get(0));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Hata " + result.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onQueryPurchasesResponse(StoreResult result, List purchases) {
        if (result.responseCode == 0) {
            activity.processPurchases(activity.productType, purchases);
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(StoreResult result) {
        if (result.responseCode == 0) {
            activity.unlockNoAds();
        }
    }

    @Override
    public final void onResult(String value) {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
