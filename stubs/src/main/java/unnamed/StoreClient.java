// Stand-in for Play Billing's BillingClient (com.android.billingclient), which can't be had here.
// Unpaid by default: the connection sets up OK, product queries answer the products asked for, a
// purchase flow ends USER_CANCELED (1) and purchase queries are empty. Only a test's own call to
// queuePurchase makes the next purchase flow end OK (0) with the queued purchases.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class StoreClient {
    /** ProductDetailsResponseListener. */
    public interface DetailsListener {
        void onProductDetailsResponse(StoreResult result, List details);
    }

    /** PurchasesResponseListener. */
    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(StoreResult result, List purchases);
    }

    /** AcknowledgePurchaseResponseListener. */
    public interface AckListener {
        void onAcknowledgePurchaseResponse(StoreResult result);
    }

    static final ArrayList<StorePurchase> queued = new ArrayList<>();

    /** For tests only: the next purchase flow ends OK with this purchase. */
    public static void queuePurchase(StorePurchase purchase) {
        queued.add(purchase);
    }

    public final PurchasesListener listener;
    public boolean ready;

    public StoreClient(PurchasesListener listener) {
        this.listener = listener;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static StoreResult ok() {
        return new StoreResult(0, "");
    }

    public void startConnection(BillingSetupListener setupListener) {
        post(() -> {
            ready = true;
            setupListener.onResult(new BillingOutcome(0, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProducts(ProductQuery query, DetailsListener detailsListener) {
        post(() -> detailsListener.onProductDetailsResponse(ok(), new ArrayList(query.products)));
    }

    public void queryProductDetails(ProductQuery query, DetailsListener detailsListener) {
        queryProducts(query, detailsListener);
    }

    /** Opens the purchase screen for one product (the details object of a product query). */
    public StoreResult launchBillingFlow(Activity activity, Object productDetails) {
        ArrayList purchases = queued.isEmpty() ? null : new ArrayList(queued);
        queued.clear();
        StoreResult result = purchases == null ? new StoreResult(1, "User canceled") : ok();
        post(() -> {
            listener.onPurchasesUpdated(result, purchases);
            listener.onPurchasesChanged(result, purchases);
        });
        return ok();
    }

    public void queryPurchases(PurchaseQuery query, PurchasesResponseListener purchasesListener) {
        post(() -> purchasesListener.onQueryPurchasesResponse(ok(), new ArrayList()));
    }

    public void acknowledge(AckListener ackListener, AcknowledgeParams params) {
        post(() -> ackListener.onAcknowledgePurchaseResponse(ok()));
    }

    public void acknowledgePurchase(BillingParams params, AckListener ackListener) {
        acknowledge(ackListener, null);
    }
}
