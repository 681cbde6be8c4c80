// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder.
package unnamed;

public class ProductEntryBuilder {
    public String productId;
    public String productType;

    public ProductInfo build() {
        return new ProductInfo(productId, productType);
    }
}
