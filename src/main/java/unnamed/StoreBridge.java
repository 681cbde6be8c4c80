/*
 * Forwards billing results to DispatchHolder: each onResult wraps the stored kind and target in a
 * new DispatchHolder and lets it handle the outcome, so all branching lives there. The screen
 * constructor gives the ProductQuery base a null product list. The holder constructor passes the
 * holder's target, which must be a ProductList or the cast fails. onDisconnected does nothing.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.ReklamKaldir;

/**
 * Two uses in ReklamKaldir: StoreBridge(13, screen) is the billing connection callback (DispatchHolder
 * holds its code: connected, the remove-ads product is looked up); StoreBridge(holder) carries the
 * products a DispatchHolder(14) was given to a product query.
 */
public final class StoreBridge extends ProductQuery implements BillingSetupListener {
    public final int kind;
    public final Object target;

    public StoreBridge(int kind, ReklamKaldir screen) {
        super((ProductList) null);
        this.kind = kind;
        this.target = screen;
    }

    public StoreBridge(DispatchHolder holder) {
        super((ProductList) holder.target);
        this.kind = holder.kind;
        this.target = holder;
    }

    @Override
    public final void onResult(BillingOutcome outcome) {
        new DispatchHolder(kind, target).onResult(outcome);
    }

    @Override
    public final void onDisconnected() {
    }
}
