// Stand-in for Firebase Realtime Database ValueEventRegistration.
package unnamed;

public final class ValueRegistration {
    public final QueryDescriptor descriptor;

    /**
     * Repo and listener are dropped here; Firebase keeps both.
     */
    public ValueRegistration(Object repo, Object listener, QueryDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void detach() {
    }
}
