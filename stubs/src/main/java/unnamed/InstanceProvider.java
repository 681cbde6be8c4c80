// Stand-in for a library callback interface that CallbackHandler (a merged library dispatcher)
// declares; no job of the app calls through it.
package unnamed;

public interface InstanceProvider {
}
