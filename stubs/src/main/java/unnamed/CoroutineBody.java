// Stand-in for a coroutine state machine.
package unnamed;

public interface CoroutineBody {
    Object run(Object scope, CoroutineBase continuation);
}
