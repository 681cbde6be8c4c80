package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class ResultTransformer implements ResultTransformerInterface {
    public final Object source;
    public final Object bundle;

    public ResultTransformer(ServiceClient source, Bundle bundle) {
        this.source = source;
        this.bundle = bundle;
    }

    @Override
    public Object transform(PendingTask task) {
        ServiceClient source = (ServiceClient) this.source;
        Bundle bundle = (Bundle) this.bundle;
        source.getClass();

        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                return source.send(bundle).continueWith(InlineExecutor.INSTANCE, Clock.INSTANCE);
            }
        }

        return task;
    }

    public ResultTransformer(ResultHolder holder, ResultSource resultSource) {
        this.bundle = holder;
        this.source = resultSource;
    }
}
