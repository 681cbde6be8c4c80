package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher {

  public final AppConfigStore gateConfig;
  public final ThreadScheduler scheduler;

  public ExecutorDispatcher(AppConfigStore gateConfig, ThreadScheduler scheduler) {
    this.gateConfig = gateConfig;
    this.scheduler = scheduler;
  }

  public final void runWithExecutor(
      Context context, CompletionCallback completionCallback) {
    FlagStore flagStore = SdkEnvironment.instance.flagStore;
    // With the task flag off, nothing runs and the callback is never handed on.
    if (!(Boolean) flagStore.get(FeatureFlags.taskEnabled)) {
      return;
    }
    Executor executor = ThreadPools.defaultExecutor;
    // A new fixed-size pool is built on every call. Its queue is unbounded, so it never grows past
    // threadCount threads.
    if ((Boolean) flagStore.get(FeatureFlags.customExecutorEnabled)) {
      WebViewStartupThreadFactory handler =
          new WebViewStartupThreadFactory(
              (Integer) flagStore.get(FeatureFlags.customExecutorHandlerArg));
      int threadCount = (Integer) flagStore.get(FeatureFlags.customExecutorThreads);
      executor =
          new ThreadPoolExecutor(
              threadCount,
              threadCount,
              10,
              TimeUnit.SECONDS,
              new LinkedBlockingQueue<Runnable>(),
              handler);
    }

    executor.execute(new ContextTask(this, context, completionCallback, 19, false));
  }
}
