// Stand-in for Firebase Realtime Database ZombieEventManager.
package unnamed;

import java.util.HashMap;

public final class RegistrationTracker {
    public static final RegistrationTracker INSTANCE = new RegistrationTracker();
    public final HashMap registrations = new HashMap();
}
