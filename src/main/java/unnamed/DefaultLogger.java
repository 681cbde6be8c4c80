/*
 * Hands a billing connection result to a fresh StoreBridge of kind 13 on the same activity, so
 * both buy paths share one handling. A lost connection does nothing here.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.ReklamKaldir;

/**
 * The billing connection callback of ReklamKaldir's buy button (kind 15), when the client had to be
 * built again: the same as StoreBridge(13), whose code DispatchHolder holds.
 */
public final class DefaultLogger implements BillingSetupListener {
    public final int kind;
    public final ReklamKaldir activity;

    public DefaultLogger(int kind, ReklamKaldir activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(BillingOutcome outcome) {
        new StoreBridge(13, activity).onResult(outcome);
    }

    @Override
    public final void onDisconnected() {
    }
}
