/*
 * Receives the store client's product lookup for JetonMagazasi and either starts the billing flow
 * for the first product found or shows the store's debug message.
 */
package unnamed;

import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.JetonMagazasi;

import java.util.List;

/** The joker store's product lookup (kind 4): the found pack opens the purchase screen. */
public final class ProductDetailsCallback implements StoreClient.DetailsListener {
    public final JetonMagazasi activity;
    public final String productId;
    public final int kind;

    public ProductDetailsCallback(JetonMagazasi activity, String productId, int kind) {
        this.activity = activity;
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public final void onProductDetailsResponse(StoreResult result, List details) {
        // Code 0 counts as success; a success with no products is treated like an error and also
        // shows the message.
        if (result.responseCode == 0 && details != null && !details.isEmpty()) {
            activity.billingClient.launchBillingFlow(activity, details.get(0));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Hata " + result.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
