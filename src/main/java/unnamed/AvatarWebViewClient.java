/*
 * Passes kind and the AvatarUpload activity unchanged to PageWebViewClient's constructor; no
 * behaviour of its own.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.AvatarUpload;

/** AvatarUpload's WebView client; PageWebViewClient holds the code. */
public final class AvatarWebViewClient extends PageWebViewClient {
    public AvatarWebViewClient(int kind, AvatarUpload activity) {
        super(kind, activity);
    }
}
