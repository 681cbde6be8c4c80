package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements ValueProvider {
    public final int caseId;
    public final MemoizedProvider executorProvider;
    public final Provider2 contextProvider;
    public final Provider2 clientProvider;
    public final Provider2 configProvider;

    public ServiceFactory(MemoizedProvider first, MemoizedProvider second, MemoizedProvider third, Object fourth, int caseId) {
        this.caseId = caseId;
        this.executorProvider = first;
        this.contextProvider = second;
        this.clientProvider = third;
        this.configProvider = (Provider2) fourth;
    }

    @Override
    public final Object get() {
        int caseId = this.caseId;
        Provider2 config = this.configProvider;
        Provider2 client = this.clientProvider;
        MemoizedProvider executor = this.executorProvider;
        Provider2 context = this.contextProvider;
        switch (caseId) {
            case 0:
                IntentHandlerFactory intentHandlerFactory = (IntentHandlerFactory) executor.get();
                Executor executorInstance = (Executor) context.get();
                Context contextInstance = (Context) client.get();
                ServiceConfig serviceConfig = (ServiceConfig) config.get();
                return new HandlerService(executorInstance, new IntentHandler(contextInstance, intentHandlerFactory), serviceConfig);
            default:
                LazyValue lazyValue = MemoizedProvider.lazy(executor);
                StateStore stateStore = (StateStore) context.get();
                ClientState clientState = (ClientState) client.get();
                OptionsSource optionsSource = (OptionsSource) config.get();
                return new StatusService(lazyValue, stateStore, optionsSource.getOptions().value());
        }
    }
}
