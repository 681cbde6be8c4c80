// Stand-in for the ads SDK's image load callback (loaded or failed with a LoadError).
package unnamed;

public interface LoadCallback {
    void onLoaded();

    void onFailed(LoadError error);
}
