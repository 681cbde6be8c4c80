/*
 * Turns a binder into an UpdateUrlsCallback. A null binder gives null, and a local object that
 * already implements the interface is returned as is. Any other binder is wrapped in a proxy for
 * the IUpdateUrlsCallback descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub extends BinderBase implements UpdateUrlsCallback {
   public static UpdateUrlsCallback asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      }
      String uc = "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback";
      IInterface iif = binder.queryLocalInterface(uc);

      if (iif instanceof UpdateUrlsCallback) {
         return (UpdateUrlsCallback) iif;
      }
      return new UpdateUrlsCallbackProxy(binder, uc, 6);
   }

   protected UpdateUrlsCallbackStub() {
      super(null);
   }
}
