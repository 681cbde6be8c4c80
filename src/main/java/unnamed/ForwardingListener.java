package unnamed;

public final class ForwardingListener implements Releasable {
    public final ReleaseTarget delegate;

    public ForwardingListener(ReleaseTarget releaseTarget) {
        this.delegate = releaseTarget;
    }

    // Only checks that a delegate is present.
    @Override
    public final void release() {
        this.delegate.getClass();
    }
}
