package unnamed;

import android.webkit.WebChromeClient;

/** The platform's chrome client, with no changes. */
public final class DefaultWebChromeClient extends WebChromeClient {
}
