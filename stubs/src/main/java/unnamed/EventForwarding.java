// Stand-in for an SDK event forwarder.
package unnamed;

public interface EventForwarding {
    void forwardEvent(ForwardedEvent event);
}
