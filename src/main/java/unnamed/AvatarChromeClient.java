/*
 * Connects the avatar page's file field to the system picker: the page's callback is parked on
 * AvatarUpload, and a chooser limited to openable images is started under request code 1.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvovik.sinif5.aktivite.AvatarUpload;

/**
 * Opens an image picker for the avatar page's file field (request code 1); AvatarUpload's
 * onActivityResult hands the picked image to the page.
 */
public final class AvatarChromeClient extends WebChromeClient {
    public final AvatarUpload activity;

    public AvatarChromeClient(AvatarUpload activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // A chooser still open is answered with nothing before the new one starts.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        // Stored on the activity because the picked image arrives in its onActivityResult, not
        // here.
        activity.filePathCallback = filePathCallback;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, null), 1);
        // Returning true tells the WebView the chooser is handled here, so the stored callback
        // must be answered later.
        return true;
    }
}
