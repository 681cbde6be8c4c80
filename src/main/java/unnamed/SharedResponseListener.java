/*
 * The constructor stores kind and target, but onResult reads neither and ignores the reply body.
 */
package unnamed;

/** Reply of RandomExamResult's sendans (kind 17): the app reads nothing from it. */
public final class SharedResponseListener implements StringCallback {
    public final int kind;
    public final Object target;

    public SharedResponseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String value) {
    }
}
