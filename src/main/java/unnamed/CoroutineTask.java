package unnamed;

public final class CoroutineTask extends CoroutineBase {
    public final Completion delegate;

    @Override
    public final void run() {
        Completion completion = this.delegate;
        try {
            CancellableResumer.resume(CoroutineUtil.intercepted(completion), UnitValue.INSTANCE);
        } catch (Throwable e) {
            resumeWith(new FailureResult(e));
            throw e;
        }
    }

    public CoroutineTask(KeyedElementSet context, CoroutineBlock block) {
        super(context, false);
        this.delegate = CoroutineUtil.create(this, this, block);
    }
}
