/*
 * Adds no behaviour: all four arguments go unchanged to ApiRequest, which builds the request and
 * decodes the reply.
 */
package unnamed;

import com.android.volley.Response;

/** The app's string request under another name; ApiRequest holds the code. */
public class ApiStringRequest extends ApiRequest {
    public ApiStringRequest(int method, String url, StringCallback listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
