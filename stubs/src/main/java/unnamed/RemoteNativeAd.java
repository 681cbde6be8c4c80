// Stand-in for AdMob INativeAd binder interface.
package unnamed;

import android.os.RemoteException;
import java.util.ArrayList;

public interface RemoteNativeAd {
    String getHeadline() throws RemoteException;

    ArrayList getImages() throws RemoteException;
}
