/*
 * Adds nothing to ApiRequest; the constructor passes method, URL and both listeners straight
 * through.
 */
package unnamed;

import com.android.volley.Response;

/** The app's string request under another name; ApiRequest holds the code. */
public class JsonRequest extends ApiRequest {
    public JsonRequest(int method, String url, StringCallback listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
