// Stand-in for Play Billing's PendingPurchasesParams under its shrunk name (StoreOptions).
package unnamed;

public class hd0 extends StoreOptions {
    public hd0(int kind) {
        super(kind);
    }
}
