// Stand-in for Play Billing's BillingClient.Builder under its shrunk name: a() builds, field a is
// the pending-purchases option, field c the purchases listener.
package unnamed;

import android.content.Context;

public class b6 extends StoreClientBuilder {
    public hd0 a;
    public PurchasesListener c;

    public b6(Context context) {
        super(context);
    }

    public StoreClient a() {
        options = a;
        listener = c;
        return build();
    }
}
