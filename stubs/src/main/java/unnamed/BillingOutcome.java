// Stand-in for Play Billing's BillingResult as the connection callback gets it; StoreResult holds it.
package unnamed;

public class BillingOutcome extends StoreResult {
    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
