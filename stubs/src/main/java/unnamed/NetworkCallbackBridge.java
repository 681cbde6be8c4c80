// Stand-in for the library's network callback adapter that CallbackHandler.create registers;
// nothing in the app calls create.
package unnamed;

public final class NetworkCallbackBridge {
    public NetworkCallbackBridge(int kind, CallbackHandler handler) {
    }
}
