// Stand-in for Play Billing's PurchasesUpdatedListener; the app names its method two ways, the stand-in client calls both.
package unnamed;

import java.util.List;

public interface PurchasesListener {
    default void onPurchasesChanged(StoreResult result, List purchases) {
    }

    default void onPurchasesUpdated(StoreResult result, List purchases) {
    }
}
