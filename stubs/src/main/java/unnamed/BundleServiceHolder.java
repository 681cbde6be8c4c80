// Stand-in for a Play services bundle service (and its holder).
package unnamed;

import android.os.Bundle;

public final class BundleServiceHolder {
    public BundleServiceHolder service;

    public void ensureReady() {
    }

    public Object handleBundle(Bundle bundle, SessionInfo session) {
        return null;
    }
}
