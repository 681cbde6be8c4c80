/*
 * One instance listens for both outcomes of a categories request, keeping the cache key and the
 * request URL identical; success writes before parsing, failure parses whatever the cache returns
 * for that URL.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.Categories;

/**
 * The categories reply: kept in ResponseCache under its URL, then parsed. On a failed request an
 * older cached copy is parsed if there is one; with none the parse fails and the screen hides its
 * loading view.
 */
public final class CategoriesResponseListener implements StringCallback, Response.ErrorListener {
    public final Categories activity;
    public final String url;

    public CategoriesResponseListener(Categories activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResult(String body) {
        // Storing first means the cache still receives the body if parseCategories then fails on
        // it.
        ResponseCache.put(activity.getApplicationContext(), url, body);
        activity.parseCategories(body);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.parseCategories(ResponseCache.get(activity.getApplicationContext(), url, Long.MAX_VALUE));
    }
}
