package unnamed;

public final class ResumingContinuation extends CoroutineBase {
    public int state;
    public SuspendingOperation savedOperation;
    public SavedValue savedValue;
    public Object result;
    /**
     * The suspending operation that is re-entered each time this continuation resumes.
     */
    public final SuspendingOperation outer;
    public ResumingContinuation(SuspendingOperation outer, CoroutineBase completion) {
        super(completion);
        this.outer = outer;
    }
    // Stores the result, marks the continuation as resumed and re-enters the suspending function
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume; the lower bits are left as they were.
        this.state |= Integer.MIN_VALUE;
        return SuspendingOperation.resume(this.outer, this);
    }
}
