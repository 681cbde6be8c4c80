// Stand-in for Firebase Realtime Database EventRegistration.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Registration {
    public Object key;
    public AtomicBoolean attached;

    public void detach() {
    }
}
