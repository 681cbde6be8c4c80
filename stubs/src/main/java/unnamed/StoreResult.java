// Stand-in for Play Billing's BillingResult (0 OK, 1 USER_CANCELED, 7 ITEM_ALREADY_OWNED).
package unnamed;

public class StoreResult {
    public final int responseCode;
    public final String debugMessage;

    public StoreResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
