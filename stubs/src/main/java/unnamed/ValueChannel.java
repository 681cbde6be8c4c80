// Stand-in for kotlinx.coroutines channel.
package unnamed;

public final class ValueChannel {
}
