package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

/**
 * Saves the new volume in the model, then pushes it to every registered web view.
 */
public final class DeviceVolumeRunnable implements Runnable {
   public final float volume;
   public final VolumeHost host;

   public DeviceVolumeRunnable(VolumeHost host, float volume) {
      this.volume = volume;
      this.host = host;
   }

   @Override
   public final void run() {
      VolumeModel model = ((VolumeState) this.host.state).model;
      float level = model.volume = this.volume;
      // Falls back to the shared default lists so the loop below never dereferences null.
      if (model.lists == null) {
         model.lists = SessionLists.DEFAULT;
      }
      // Push the new volume to every registered web view.
      for (Iterator iterator = Collections.unmodifiableCollection(model.lists.pending).iterator(); iterator.hasNext();) {
         ListEntry entry = (ListEntry) iterator.next();
         WebViewTarget target = entry.target;
         WebBridge bridge = WebBridge.SHARED;
         WebView view = target.getWebView();
         String name = target.name;
         bridge.callWebFunction(view, "setDeviceVolume", level, name);
      }
   }
}
