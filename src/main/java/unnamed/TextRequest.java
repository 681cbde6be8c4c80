/*
 * Adds nothing to ApiRequest: the constructor hands method, URL, reply listener and error listener
 * straight to it.
 */
package unnamed;

import com.android.volley.Response;

/** The app's string request under another name; ApiRequest holds the code. */
public class TextRequest extends ApiRequest {
    public TextRequest(int method, String url, StringCallback listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
