// Stand-in for a message event.
package unnamed;

public final class MessageEvent {
}
