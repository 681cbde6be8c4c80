/*
 * Passes the payload of results with status 3, 4 or 5 to the dispatcher and returns true; it
 * returns false for other statuses and for every exception.
 */
package unnamed;

public final class ResultErrorHandler implements ResultListener {
    public final Dispatcher delegate;

    public ResultErrorHandler(Dispatcher dispatcher) {
        this.delegate = dispatcher;
    }

    @Override // unnamed.ResultListener
    public final boolean onResult(TaskResult taskResult) {
        int status = taskResult.status;
        if (status == 3 || status == 4 || status == 5) {
            this.delegate.deliver(taskResult.payload);
            return true;
        }
        return false;
    }

    @Override // unnamed.ResultListener
    public final boolean onException(Exception exc) {
        return false;
    }
}
