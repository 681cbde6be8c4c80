// Stand-in for a future chain.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class FutureChain {
    public FutureChain(FutureChainFactory factory, Object tag, Object previous, ListenableFuture future, List inputs, ListenableFuture output) {
    }
}
