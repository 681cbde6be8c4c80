package unnamed;

import android.content.Context;

public final class AdLoaderFactory implements ValueProvider {
    public final int kind;
    public final InstanceFactory instanceFactory;
    public final ObjectProvider firstProvider;
    public final ObjectProvider secondProvider;

    public AdLoaderFactory(InstanceFactory factory, MemoizedProvider memoizedProvider, MemoizedProvider memoizedProvider2, int i) {
        this.kind = i;
        this.instanceFactory = factory;
        this.firstProvider = memoizedProvider;
        this.secondProvider = memoizedProvider2;
    }

    private final AdLoader createAppOpenLoader() {
        Context context = (Context) instanceFactory.instance;
        AdRequestState requestState = (AdRequestState) firstProvider.get();
        AdPreloader preloader = (AdPreloader) secondProvider.get();
        Flag readDirectly = FeatureFlags.READ_INFO_DIRECTLY;
        SettingsHolder settingsHolder = SettingsHolder.INSTANCE;
        AppInfo appInfo;
        if ((Boolean) settingsHolder.values.get(readDirectly)) {
            appInfo = AdServices.INSTANCE.appState.settings().currentInfo();
        } else {
            SettingsStore store = AdServices.INSTANCE.appState.settings();
            synchronized (store.lock) {
                appInfo = store.info;
            }
        }
        int infoEnabled = appInfo != null && appInfo.enabled ? 1 : 0;
        Flag preloadLimit = FeatureFlags.APP_OPEN_PRELOAD_LIMIT;
        if (((Integer) settingsHolder.values.get(preloadLimit)).intValue() > 0) {
            Flag requiresInfo = FeatureFlags.PRELOAD_REQUIRES_INFO;
            if (!(Boolean) settingsHolder.values.get(requiresInfo) || infoEnabled != 0) {
                CallbackHandler handler = new CallbackHandler(27, false);
                PreloadRequest preload = preloader.create(AdFormat.AppOpen, context, requestState, new TaskCallback(4, handler));
                LoaderHolder fallback = new LoaderHolder(new EmptyAdLoader());
                RequestBundle bundle = preload.request;
                ExecutorWrapper executor;
                return new PreloadingAdLoader(fallback, new ExecutorBinding(bundle, executor = ThreadPools.primary), preload.callback, ((RequestPayload) bundle.payload).key, executor);
            }
        }
        return new EmptyAdLoader();
    }

    public AdLoader createLoader() {
        switch (this.kind) {
            case 0:
                return createAppOpenLoader();
            default:
                {
                    Context context = (Context) instanceFactory.instance;
                    AdRequestState requestState = (AdRequestState) firstProvider.get();
                    AdPreloader preloader = (AdPreloader) secondProvider.get();
                    Flag readDirectly = FeatureFlags.READ_INFO_DIRECTLY;
                    SettingsHolder settingsHolder = SettingsHolder.INSTANCE;
                    AppInfo appInfo;
                    if ((Boolean) settingsHolder.values.get(readDirectly)) {
                        appInfo = AdServices.INSTANCE.appState.settings().currentInfo();
                    } else {
                        SettingsStore store = AdServices.INSTANCE.appState.settings();
                        synchronized (store.lock) {
                            appInfo = store.info;
                        }
                    }
                    int infoEnabled = appInfo != null && appInfo.enabled ? 1 : 0;
                    Flag preloadLimit = FeatureFlags.REWARDED_PRELOAD_LIMIT;
                    if (((Integer) settingsHolder.values.get(preloadLimit)).intValue() > 0) {
                        Flag requiresInfo = FeatureFlags.PRELOAD_REQUIRES_INFO;
                        if (!(Boolean) settingsHolder.values.get(requiresInfo) || infoEnabled != 0) {
                            CallbackHandler handler = new CallbackHandler(27, false);
                            PreloadRequest preload = preloader.create(AdFormat.Rewarded, context, requestState, new TaskCallback(4, handler));
                            LoaderHolder fallback = new LoaderHolder(new EmptyAdLoader());
                            RequestBundle bundle = preload.request;
                            ExecutorWrapper executor;
                            return new PreloadingAdLoader(fallback, new ExecutorBinding(bundle, executor = ThreadPools.primary), preload.callback, ((RequestPayload) bundle.payload).key, executor);
                        }
                    }
                    return new EmptyAdLoader();
                }
        }
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ObjectProvider second = this.secondProvider;
        ObjectProvider first = this.firstProvider;
        InstanceFactory factory = this.instanceFactory;
        switch (i) {
            case 0:
                return createLoader();
            case 1:
                return createLoader();
            case 2:
                {
                    ClientContext clientContext = (ClientContext) factory.instance;
                    SignalOptions signalOptions = (SignalOptions) first.get();
                    TimeoutProvider timeoutProvider = (TimeoutProvider) second.get();
                    return new SignalTask("",
                            "", clientContext, signalOptions, timeoutProvider.forCode(114), 1);
                }
            default:
                {
                    ClientContext clientContext = (ClientContext) factory.instance;
                    SignalOptions signalOptions = (SignalOptions) first.get();
                    TimeoutProvider timeoutProvider = (TimeoutProvider) second.get();
                    return new SignalTask("",
                            "", clientContext, signalOptions, timeoutProvider.forCode(117), 0);
                }
        }
    }
}
