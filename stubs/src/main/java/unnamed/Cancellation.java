// Stand-in for Firebase Realtime Database CancelEvent.
package unnamed;

public final class Cancellation {
    public Cancellation(Registration registration, CancelSignal signal, Environment environment) {
    }
}
