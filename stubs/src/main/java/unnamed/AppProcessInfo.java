// Stand-in for Firebase Sessions ProcessDetails.
package unnamed;

public final class AppProcessInfo {
    public int pid;

    /**
     * Arguments are dropped here and pid stays 0.
     */
    public AppProcessInfo(String processName, int pid, int importance, boolean isDefault) {
    }
}
