// Stand-in for Play Billing's PendingPurchasesParams under another name; StoreOptions holds it.
package unnamed;

public class BillingOptions extends StoreOptions {
    public BillingOptions(int kind) {
        super(kind);
    }
}
