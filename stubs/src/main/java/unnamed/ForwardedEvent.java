// Stand-in for an SDK forwarded event.
package unnamed;

public final class ForwardedEvent {
}
