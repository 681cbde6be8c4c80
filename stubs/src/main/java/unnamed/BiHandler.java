// Stand-in for protobuf-lite schema handler.
package unnamed;

public interface BiHandler {
    void accept(Object field, Object message);
}
