// Stand-in for Play Billing's QueryProductDetailsParams: the products to look up.
package unnamed;

public class ProductQuery {
    public final ProductList products;

    public ProductQuery(ProductQueryBuilder builder) {
        this((ProductList) builder.products);
    }

    public ProductQuery(ProductList products) {
        this.products = products;
    }
}
