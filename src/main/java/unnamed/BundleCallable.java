/*
 * Defers one request to the service held by a BundleServiceHolder. When called, it makes sure the
 * service is ready, then passes the stored bundle and session to handleBundle and returns that
 * result. Both switch branches are identical, so caseId does not change what happens.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final int caseId;
    public final SessionInfo session;
    public final Bundle bundle;
    public final BundleServiceHolder owner;

    public BundleCallable(BundleServiceHolder owner, SessionInfo session, Bundle bundle, int caseId) {
        this.caseId = caseId;
        this.session = session;
        this.bundle = bundle;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int caseId = this.caseId;
        Bundle bundle = this.bundle;
        SessionInfo session = this.session;
        BundleServiceHolder owner = this.owner;
        switch (caseId) {
            case 0:
                owner.service.ensureReady();
                return owner.service.handleBundle(bundle, session);
            default:
                owner.service.ensureReady();
                return owner.service.handleBundle(bundle, session);
        }
    }
}
