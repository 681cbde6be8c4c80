package unnamed;

import android.os.IInterface;

public interface TaskCallbackInterface extends IInterface {
    RemoteTask getTask();

    void registerCallback(WrappedObject wrapper, TaskCallback callback);
}
