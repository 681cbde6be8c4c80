// Stand-in for Play Billing's QueryProductDetailsParams.Product (also the product details a query answers).
package unnamed;

public class ProductInfo {
    public final String productId;
    public final String productType;

    public ProductInfo(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
