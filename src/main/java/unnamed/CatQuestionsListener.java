/*
 * One instance serves as both listeners of a catquestions request, so the URL it caches under is
 * exactly the URL it reads back on failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.Exam;

/**
 * The catquestions reply: kept in ResponseCache under its URL, then parsed. On a failed request an
 * older cached copy is parsed if there is one; with none the parse fails and Exam goes back.
 */
public final class CatQuestionsListener implements StringCallback, Response.ErrorListener {
    public final Exam exam;
    public final String url;

    public CatQuestionsListener(Exam exam, String url) {
        this.exam = exam;
        this.url = url;
    }

    @Override
    public final void onResult(String body) {
        // Cached before parsing, so a body that parses badly is still stored for a later failed
        // request.
        ResponseCache.put(exam.getApplicationContext(), url, body);
        exam.parseQuestions(body);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        exam.parseQuestions(ResponseCache.get(exam.getApplicationContext(), url, Long.MAX_VALUE));
    }
}
