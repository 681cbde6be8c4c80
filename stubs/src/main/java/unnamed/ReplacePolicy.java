// Stand-in for WorkManager's ExistingPeriodicWorkPolicy.
package unnamed;

public enum ReplacePolicy {
    KEEP
}
