/*
 * Adapts Volley's StringRequest to the app's StringCallback and always decodes the reply body as
 * UTF-8, whatever charset the response headers name; cache headers still come from the response.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * A Volley string request whose reply goes to the app's StringCallback and whose failure goes to
 * a Volley Response.ErrorListener. The reply is decoded as UTF-8. The other request names
 * (ApiStringRequest, TextRequest, JsonRequest) are this request.
 */
public class ApiRequest extends StringRequest {
    public ApiRequest(int method, String url, StringCallback listener, Response.ErrorListener errorListener) {
        // A null listener is passed on as null rather than wrapped, so no method reference to a
        // missing callback is ever built.
        super(method, url, listener == null ? null : listener::onResult, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8), HttpHeaderParser.parseCacheHeaders(response));
    }
}
