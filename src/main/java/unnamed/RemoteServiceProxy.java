package unnamed;

import android.os.IBinder;

/**
 * Takes all binder behavior from ServiceProxyBase and only adds the RemoteService type.
 */
public final class RemoteServiceProxy extends ServiceProxyBase implements RemoteService {
   public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}
