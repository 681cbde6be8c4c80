// Stand-in for Play Billing's QueryPurchasesParams.
package unnamed;

public class PurchaseQuery {
    public String productType;
}
