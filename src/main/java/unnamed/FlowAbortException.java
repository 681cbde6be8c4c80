/*
 * Cancellation that carries a scope object in a transient field. fillInStackTrace sets an empty
 * trace and captures nothing, which keeps each throw cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object value;
    public FlowAbortException(Scope2 scope) {
        super("Flow was aborted, no more elements needed");
        this.value = scope;
    }
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
