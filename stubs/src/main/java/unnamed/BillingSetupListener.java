// Stand-in for Play Billing's BillingClientStateListener.
package unnamed;

public interface BillingSetupListener {
    void onResult(BillingOutcome outcome);

    void onDisconnected();
}
