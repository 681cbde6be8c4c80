// Stand-in for Play Billing's BillingClient.Builder under another name; StoreClientBuilder holds it.
package unnamed;

import android.content.Context;

public class BillingClientBuilder extends StoreClientBuilder {
    public BillingClientBuilder(Context context) {
        super(context);
    }
}
