// Stand-in for Firebase Realtime Database Query.removeEventListener runnable.
package unnamed;

public final class DeferredAction implements Runnable {
    public DeferredAction(int kind, TreeRef query, ValueRegistration registration, boolean flag) {
    }

    @Override
    public void run() {
    }
}
