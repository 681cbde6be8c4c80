// Stand-in for kotlinx.coroutines Flow.
package unnamed;

public interface FlowSource {
    Object process(Object collector, CoroutineBase continuation);
}
