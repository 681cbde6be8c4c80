// Stand-in for Firebase Realtime Database EmptyNode holder.
package unnamed;

public final class ClockMode {
    public static ClockMode DEFAULT;
}
