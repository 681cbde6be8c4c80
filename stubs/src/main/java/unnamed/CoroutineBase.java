// Stand-in for Kotlin ContinuationImpl.
package unnamed;

public abstract class CoroutineBase {
    public CoroutineBase(Object completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
