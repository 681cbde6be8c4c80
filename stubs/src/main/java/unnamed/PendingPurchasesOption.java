// Stand-in for Play Billing's PendingPurchasesParams under another name; StoreOptions holds it.
package unnamed;

public class PendingPurchasesOption extends StoreOptions {
    public PendingPurchasesOption(int kind) {
        super(kind);
    }
}
