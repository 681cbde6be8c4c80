// Stand-in for Play Billing's QueryPurchasesParams and AcknowledgePurchaseParams under one name (value = purchase token).
package unnamed;

public class BillingParams extends PurchaseQuery {
    public String value;
}
