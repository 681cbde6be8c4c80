// Stand-in for AdMob INativeAdImage binder interface.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class RemoteAdImage implements IInterface {
    @Override
    public IBinder asBinder() {
        return null;
    }

    public RemoteObject getDrawable() throws RemoteException {
        return null;
    }

    public Object getUri() throws RemoteException {
        return null;
    }

    public double getScale() throws RemoteException {
        return 0;
    }

    public int getWidth() throws RemoteException {
        return 0;
    }

    public int getHeight() throws RemoteException {
        return 0;
    }

    public Object getExtras() throws RemoteException {
        return null;
    }
}
