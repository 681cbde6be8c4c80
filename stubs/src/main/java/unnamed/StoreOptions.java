// Stand-in for Play Billing's PendingPurchasesParams.
package unnamed;

public class StoreOptions {
    public StoreOptions(int kind) {
    }
}
