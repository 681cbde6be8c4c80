// Stand-in for a WorkManager query block.
package unnamed;

public final class IdQuery {
    public IdQuery(int limit) {
    }
}
