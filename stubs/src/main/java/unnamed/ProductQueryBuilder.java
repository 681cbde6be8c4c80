// Stand-in for Play Billing's QueryProductDetailsParams.Builder; DispatchHolder(14) holds its code (setProducts).
package unnamed;

import java.util.ArrayList;

public class ProductQueryBuilder {
    public final int kind;
    public Object products;

    public ProductQueryBuilder(int kind) {
        this.kind = kind;
    }

    public void setProducts(ArrayList list) {
        DispatchHolder holder = new DispatchHolder(kind);
        holder.setProducts(list);
        products = holder.target;
    }
}
