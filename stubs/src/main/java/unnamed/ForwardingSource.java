// Stand-in for a forwarding protobuf message source.
package unnamed;

public class ForwardingSource {
    public ForwardingSource(Source source) {
    }
}
