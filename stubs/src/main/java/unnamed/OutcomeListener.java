// Stand-in for Play services success/failure listener pair.
package unnamed;

public interface OutcomeListener {
    void onSuccess(Object result);

    void onError(Throwable error);
}
