// Stand-in for Play Core's listener that forgets a finished request of the service connection.
package unnamed;

public final class ServiceCallback implements Task.CompleteListener {
    public final ServiceConnector service;
    public final int kind;
    public final Dispatcher source;

    public ServiceCallback(ServiceConnector service, int kind, Dispatcher source) {
        this.service = service;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (service.lock) {
            service.pendingSources.remove(source);
        }
    }
}
