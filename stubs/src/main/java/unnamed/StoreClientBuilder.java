// Stand-in for Play Billing's BillingClient.Builder; the app names its fields two ways.
package unnamed;

import android.content.Context;

public class StoreClientBuilder {
    public StoreOptions options;
    public PendingPurchasesOption pendingOption;
    public PurchasesListener listener;
    public PurchasesListener purchasesListener;

    public StoreClientBuilder(Context context) {
    }

    public StoreClient build() {
        return new StoreClient(listener != null ? listener : purchasesListener);
    }
}
