/*
 * Immutable pair of the product id and the payload that describe one joker-pack purchase.
 */
package unnamed;

/** A joker-pack buy: the Play product id and the payload (the pack's joker count, sent to buyjoker). */
public final class PurchaseRequest {
    public final String productId;
    public final String payload;

    public PurchaseRequest(String productId, String payload) {
        this.productId = productId;
        this.payload = payload;
    }
}
