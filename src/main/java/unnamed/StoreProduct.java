/*
 * Immutable pair read by StoreProductAdapter: the id goes into the purchase request, and the joker
 * count goes into both the card title and the request.
 */
package unnamed;

/** A joker pack of the store: its Play product id and its joker count. */
public final class StoreProduct {
    public final String productId;
    public final String jokers;

    public StoreProduct(String productId, String jokers) {
        this.productId = productId;
        this.jokers = jokers;
    }
}
