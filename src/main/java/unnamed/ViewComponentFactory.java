package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new ViewComponent on each get(), taking every dependency from its source at that
 * moment. The sources are read in constructor-argument order.
 */
public final class ViewComponentFactory implements Provider {
    public final BaseProvider contextSource;
    public final BaseProvider executorSource;
    public final BaseProvider scheduledExecutorSource;
    public final ClockModule clockSource;
    public final ClockModule timeSource;
    public final BaseProvider viewSource;
    public final MemoizedProvider viewHolderSource;
    public final Provider backgroundSource;
    public final Provider foregroundSource;
    public final BaseProvider reporterSource;
    public final BaseProvider monitorSource;
    public final BaseProvider trackerSource;
    public final BaseProvider sessionSource;
    public final MemoizedProvider viewFactorySource;
    public final MemoizedProvider optionsSource;
    public final BaseProvider setSource;

    public ViewComponentFactory(ContextProvider contextProvider, MemoizedProvider executorProvider, MemoizedProvider scheduledExecutorProvider, ClockModule clockModule, ClockModule timeModule, MemoizedProvider viewConfigProvider, MemoizedProvider viewHolderProvider, Provider viewProvider, Provider foregroundProvider, MemoizedProvider reporterProvider, MemoizedProvider monitorProvider, MemoizedProvider trackerProvider, SessionModule sessionModule, MemoizedProvider viewFactoryProvider, MemoizedProvider optionsProvider, SetProvider setProvider) {
        this.contextSource = contextProvider;
        this.executorSource = executorProvider;
        this.scheduledExecutorSource = scheduledExecutorProvider;
        this.clockSource = clockModule;
        this.timeSource = timeModule;
        this.viewSource = viewConfigProvider;
        this.viewHolderSource = viewHolderProvider;
        this.backgroundSource = viewProvider;
        this.foregroundSource = foregroundProvider;
        this.reporterSource = reporterProvider;
        this.monitorSource = monitorProvider;
        this.trackerSource = trackerProvider;
        this.sessionSource = sessionModule;
        this.viewFactorySource = viewFactoryProvider;
        this.optionsSource = optionsProvider;
        this.setSource = setProvider;
    }

    @Override
    public final Object get() {
        // The cast holds because the constructor stores a ContextProvider in contextSource.
        Context context = ((ContextProvider) this.contextSource).context();
        // The thread pool always comes from ThreadPools.DEFAULT, not from an injected source.
        // checkNotNull makes a missing default fail here rather than inside ViewComponent.
        ThreadPool resourceManager = ThreadPools.DEFAULT;
        Checks.checkNotNull(resourceManager);
        Executor executor = (Executor) this.executorSource.get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.scheduledExecutorSource.get();
        Clock clock = this.clockSource.clock();
        TimeSource time = this.timeSource.timeSource();
        ViewConfig viewConfig = (ViewConfig) this.viewSource.get();
        ViewHolder viewHolder = (ViewHolder) this.viewHolderSource.get();
        // Despite the field names, backgroundSource supplies the View and viewSource supplies the
        // ViewConfig.
        View view = (View) this.backgroundSource.get();
        ForegroundState foregroundState = (ForegroundState) this.foregroundSource.get();
        EventReporter eventReporter = (EventReporter) this.reporterSource.get();
        EventMonitor eventMonitor = (EventMonitor) this.monitorSource.get();
        TaskTracker taskTracker = (TaskTracker) this.trackerSource.get();
        // The session is read straight from the module owner's field, so each call sees whatever
        // session is set at that time.
        SessionInfo sessionInfo = (SessionInfo) ((SessionModule) this.sessionSource).owner.session;
        ViewFactory viewFactory = (ViewFactory) this.viewFactorySource.get();
        RenderOptions renderOptions = (RenderOptions) this.optionsSource.get();
        // The cast holds because the constructor stores a SetProvider in setSource.
        Set set = ((SetProvider) this.setSource).get();
        return new ViewComponent(context, resourceManager, executor, scheduledExecutorService, clock, time, viewConfig, viewHolder, view, foregroundState, eventReporter, eventMonitor, sessionInfo, viewFactory, renderOptions, set);
    }
}
