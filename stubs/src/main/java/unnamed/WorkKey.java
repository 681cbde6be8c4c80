// Stand-in for WorkManager WorkGenerationalId.
package unnamed;

public final class WorkKey {
    public String id;
}
