/*
 * Waits for the billing connection made for a buy click, then hands the chosen pack and its
 * payload to JetonMagazasi.startPurchase.
 */
package unnamed;

import android.widget.Toast;

import com.lorvovik.sinif5.aktivite.JetonMagazasi;

/**
 * The joker store's billing connection made for a buy click: once connected, the chosen pack
 * becomes JetonMagazasi.productId (the purchase check looks for it) and its purchase starts.
 */
public final class PurchaseCallback implements BillingSetupListener {
    public final JetonMagazasi activity;
    public final String productId;
    public final String payload;
    public final int kind;
    public final boolean flag;

    public PurchaseCallback(JetonMagazasi activity, String productId, String payload, int kind, boolean flag) {
        this.activity = activity;
        this.productId = productId;
        this.payload = payload;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onResult(BillingOutcome outcome) {
        // Code 0 counts as connected; any other code shows the debug message and starts nothing.
        if (outcome.responseCode == 0) {
            // Set before the purchase starts, so the purchase check sees this pack; because the
            // field is static, a later buy click overwrites it.
            JetonMagazasi.productId = productId;
            activity.startPurchase(productId, payload);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Hata " + outcome.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
