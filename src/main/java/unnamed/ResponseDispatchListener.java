/*
 * Each reply builds a new DispatchHolder from the stored kind and target and passes the body on,
 * so this class keeps no state between replies.
 */
package unnamed;

/** EarnJoker's getjokerinfo reply (kind 8); DispatchHolder holds the code (daily joker, grantJoker). */
public final class ResponseDispatchListener implements StringCallback {
    public final int kind;
    public final Object target;

    public ResponseDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String value) {
        new DispatchHolder(kind, target).onResult(value);
    }
}
