package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ComponentFactory implements ValueProvider {
    public final int kind;

    public ComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ExecutorWrapper primaryExecutor = ThreadPools.primary;
                Checks.checkNotNull(primaryExecutor);
                return new ExecutorTask(primaryExecutor, 5);
            case 1:
                return new AdInfoSource();
            case 2:
                return new AdInfoCache();
            case 3:
                CryptoComponent cryptoComponent = new CryptoComponent();
                try {
                    AeadSetup.register();
                } catch (GeneralSecurityException e) {
                    Logs.error("Failed to Configure Aead. ".concat(e.toString()));
                    AdServices.INSTANCE.appState.reportException("CryptoUtils.registerAead", e);
                }
                return cryptoComponent;
            case 4:
                return new AdInfoFilter();
            case 5:
                return Defaults.INSTANCE;
            case 6:
                AdRequestState requestState = new AdRequestState();
                requestState.request = null;
                return requestState;
            case 7:
                return new AdPreloader();
            case 8:
                ExecutorWrapper secondaryExecutor = ThreadPools.secondary;
                Checks.checkNotNull(secondaryExecutor);
                return secondaryExecutor;
            case 9:
                ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
                LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, timeUnit, linkedBlockingQueue, defaultThreadFactory);
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
                return unconfigurableExecutorService instanceof ExecutorWrapper ? (ExecutorWrapper) unconfigurableExecutorService : unconfigurableExecutorService instanceof ScheduledExecutorService ? new ScheduledExecutorWrapper((ScheduledExecutorService) unconfigurableExecutorService) : new ExecutorWrapper(unconfigurableExecutorService);
            case 10:
                ScheduledExecutorWrapper scheduledExecutor = ThreadPools.scheduled;
                Checks.checkNotNull(scheduledExecutor);
                return scheduledExecutor;
            case 11:
                ExecutorWrapper sharedExecutor = ThreadPools.secondary;
                Checks.checkNotNull(sharedExecutor);
                return sharedExecutor;
            case 12:
                return new ModeHolder(2);
            case 13:
                return new QueryComponent();
            case 14:
                return new ResponseComponent();
            case 15:
                return new NetworkComponent();
            case 16:
                return new BannerComponent();
            case 17:
                return new SessionComponent();
            case 18:
                return new CacheComponent();
            default:
                return new ExportComponent();
        }
    }
}
