/*
 * Turns the favquestions reply into CategoryQuestions added to the activity's questions list, then
 * calls showQuestion and loadResults in that order; the empty-list check decides between that and
 * closing. Both the empty case and a failed request go through close, which toasts and finishes
 * the screen.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.FavQuestions;
import com.lorvovik.sinif5.models.CategoryQuestions;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The favquestions reply (kind 1): the favourites become the questions to practise, starting at
 * the first. No favourites, an unreadable reply or a failed request (kind 2) say so and close the
 * screen.
 */
public final class FavQuestionsRequestCallback implements StringCallback, Response.ErrorListener {
    public final FavQuestions activity;
    public final int kind;

    public FavQuestionsRequestCallback(FavQuestions activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResult(String body) {
        try {
            JSONArray rows = new JSONObject(body).getJSONArray("favquestions");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                CategoryQuestions question = new CategoryQuestions();
                question.setId(row.getString("id"));
                question.setQuestion(row.getString("question"));
                question.setAnswer(row.getString("answer"));
                question.setAds(row.getString("ads"));
                question.setOpt1(row.getString("opt1"));
                question.setOpt2(row.getString("opt2"));
                question.setOpt3(row.getString("opt3"));
                question.setOpt4(row.getString("opt4"));
                question.setOpt5(row.getString("opt5"));
                question.setFav(row.getString("fav"));
                // Rows are appended to whatever the list already holds; it is not cleared first.
                activity.questions.add(question);
            }
        } catch (Exception e) {
            // A missing key or bad JSON stops parsing at that row but keeps earlier ones: if rows
            // 0 and 1 read fine and row 2 lacks "opt5", two questions are shown.
            DebugLog.log("favquestions: " + e);
        }
        // Also reached after a parse failure, so a reply with no usable rows closes the screen
        // like an empty one.
        if (activity.questions.isEmpty()) {
            close("Hen\u00fcz favori sorun yok.");
            return;
        }
        activity.showQuestion();
        activity.loadResults();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        close("Favori sorular al\u0131namad\u0131.");
    }

    public final void close(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
