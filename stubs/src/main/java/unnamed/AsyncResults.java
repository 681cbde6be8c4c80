// Stand-in for Play services Tasks.
package unnamed;

public final class AsyncResults {
    /**
     * Always null here, unlike Tasks.forResult.
     */
    public static AsyncResult completed(Object result) {
        return null;
    }
}
