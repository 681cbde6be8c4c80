// Stand-in for an SDK event forwarder.
package unnamed;

public interface EventForwarder extends EventForwarding {
}
