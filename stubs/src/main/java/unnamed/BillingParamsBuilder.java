// Stand-in for Play Billing's QueryPurchasesParams.Builder under another name; PurchaseQueryBuilder holds it.
package unnamed;

public class BillingParamsBuilder extends PurchaseQueryBuilder {
    public BillingParamsBuilder(int kind) {
        super(kind);
    }

    @Override
    public BillingParams build() {
        BillingParams params = new BillingParams();
        params.productType = productType;
        return params;
    }
}
