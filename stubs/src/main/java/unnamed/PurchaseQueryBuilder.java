// Stand-in for Play Billing's QueryPurchasesParams.Builder.
package unnamed;

public class PurchaseQueryBuilder {
    public String productType;

    public PurchaseQueryBuilder(int kind) {
    }

    public PurchaseQuery build() {
        PurchaseQuery query = new PurchaseQuery();
        query.productType = productType;
        return query;
    }
}
