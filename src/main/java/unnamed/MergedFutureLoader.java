package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Set;

public final class MergedFutureLoader {
   public final TaskDispatcher dispatcher;
   public final LoadPolicy policy;
   public final LoaderState state;
   public final LoadListener listener;
   public final String tag;
   public final Set pendingKeys;
   public final LoadClock clock;

   public MergedFutureLoader(TaskDispatcher dispatcher, LoadPolicy policy, LoaderState state, LoadMode operation, String tag, LoadListener callback, SetProvider futures, SetProvider nullable, SetProvider promises, LoadClock clock) {
      this.dispatcher = dispatcher;
      this.policy = policy;
      this.tag = tag;
      this.state = state;
      this.listener = callback;
      this.clock = clock;
      // The mode's ordinal picks which provider supplies the key set. Any other ordinal calls
      // DebugLog.onUnexpected and then throws NullPointerException.
      switch(operation.ordinal()) {
      case 0:
         this.pendingKeys = futures.get();
         break;
      case 1:
         this.pendingKeys = nullable.get();
         break;
      case 2:
         this.pendingKeys = promises.get();
         break;
      default:
         DebugLog.onUnexpected();
         throw null;
      }
   }

   public ListenableFuture loadAll() {
      // When the policy is unavailable, returns an already-completed future holding the string "7"
      // without reading the state.
      if (!this.policy.isAvailable()) {
         return FutureHelper.immediate(Integer.toString(7));
      }
      LoaderState state = this.state;
      boolean initialized;
      // The flag is read under the state's monitor.
      synchronized (state) {
         initialized = state.initialized;
      }
      // Until the state is initialized, a mode-1 LoaderTask runs on the dispatcher instead of the
      // per-key loads.
      if (!initialized) {
         return FutureHelper.submit(new LoaderTask(this, 1), this.dispatcher);
      }
      ArrayList list = new ArrayList<>(this.pendingKeys.size());
      for (LoadKey key : (Set<LoadKey>) this.pendingKeys) {
         list.add(this.dispatcher.load(key));
      }
      ImmutableList2 loads = ImmutableList2.copyOf(list);
      LoaderTask onComplete = new LoaderTask(this, 0);
      InlineExecutor executor = InlineExecutor.INSTANCE;
      // Combine all loads and run the completion task once they are done.
      AggregatedFuture future = new AggregatedFuture(loads, false, false);
      future.task = new CompletionTask(future, onComplete, executor);
      future.start();
      return future;
   }
}
