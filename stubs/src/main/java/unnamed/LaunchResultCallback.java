// Stand-in for androidx ActivityResultCallback.
package unnamed;

public interface LaunchResultCallback {
    void onActivityResult(Object result);
}
