/*
 * Holds the executor, scheduler and listener registry that FutureChain instances are built with,
 * and starts a chain from a single ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class FutureChainFactory {
    public static final ChainOptions defaultOptions;
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final ListenerRegistry listenerRegistry;

    static {
        defaultOptions = ChainOptions.DEFAULT;
    }

    public FutureChainFactory(TaskExecutor executor, ScheduledExecutorService scheduler, ListenerRegistry listenerRegistry) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.listenerRegistry = listenerRegistry;
    }

    /**
     * The future fills three constructor slots, one of them as a one-element list; obj is passed
     * through, with null in the slot after it.
     */
    public final FutureChain chain(ListenableFuture future, Object obj) {
        List list = Collections.singletonList(future);
        return new FutureChain(this, obj, null, future, list, future);
    }
}
