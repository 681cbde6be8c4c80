// Stand-in for Firebase Realtime Database QueryParams: limit with viewFrom 2 keeps the last
// children (limitToLast); the other bounds are carried but not applied.
package unnamed;

public final class DbQueryParams {
    public int limit;
    public int viewFrom;
    public Object startValue, startName, endValue, endName, index;

    public boolean hasLimit() {
        return limit > 0;
    }
}
