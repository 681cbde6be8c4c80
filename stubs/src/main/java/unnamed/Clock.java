// Stand-in for WorkManager Clock.
package unnamed;

public final class Clock {
}
