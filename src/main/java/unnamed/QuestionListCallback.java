/*
 * Handles string responses for the ListQuestions screen, with behaviour chosen by mode. Mode 0
 * reads a "msg" field and shows a short toast when it parses to 1. Every other mode reads the
 * "listquestions" array, turns each object into a QuestionsList appended to the activity's
 * questionList, and then asks the activity to show the current question.
 */
package unnamed;

import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.ListQuestions;
import com.lorvovik.sinif5.models.QuestionsList;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionListCallback implements StringCallback {
    public final int mode;
    public final ListQuestions activity;

    public QuestionListCallback(ListQuestions activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(String response) {
        String text;
        int index;
        ListQuestions listActivity;
        // Only 0 has its own branch; every other mode value takes the list-parsing branch.
        switch (this.mode) {
            case 0:
                listActivity = this.activity;

                // Malformed JSON or a missing msg key lands in the empty JSONException handler, so
                // nothing is shown.
                try {
                    text = (new JSONObject(response)).getString("msg");
                    // A msg such as "1" shows the toast, while "0" shows nothing. A non-numeric
                    // msg throws NumberFormatException, which the JSONException handler does not
                    // catch.
                    if (Integer.parseInt(text) == 1) {
                        text = listActivity.getString(R.string.exam_wq_ok);
                        Toast.makeText(listActivity, text, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                }
                break;
            default:
                listActivity = this.activity;

                try {
                    // Each item must have every key read below, because getString throws on a
                    // missing key. The catch-all then abandons the remaining items and skips
                    // showCurrentQuestion, but questions added before the failure stay in the
                    // list.
                    JSONArray questions = (new JSONObject(response)).getJSONArray("listquestions");

                    for (index = 0; index < questions.length(); ++index) {
                        QuestionsList question = new QuestionsList();
                        JSONObject item = questions.getJSONObject(index);
                        text = item.getString("id");
                        Charset charset = StandardCharsets.UTF_8;
                        // Encoding to UTF-8 and decoding again returns equal text for well-formed
                        // strings; a lone surrogate comes back as '?'. The same round trip is
                        // applied to each field below.
                        question.setId(new String(text.getBytes(charset), charset));
                        text = item.getString("question");
                        charset = StandardCharsets.UTF_8;
                        question.setQuestion(new String(text.getBytes(charset), charset));
                        text = item.getString("answer");
                        charset = StandardCharsets.UTF_8;
                        question.setAnswer(new String(text.getBytes(charset), charset));
                        text = item.getString("ads");
                        charset = StandardCharsets.UTF_8;
                        question.setAds(new String(text.getBytes(charset), charset));
                        text = item.getString("opt1");
                        charset = StandardCharsets.UTF_8;
                        question.setOpt1(new String(text.getBytes(charset), charset));
                        text = item.getString("opt2");
                        charset = StandardCharsets.UTF_8;
                        question.setOpt2(new String(text.getBytes(charset), charset));
                        text = item.getString("opt3");
                        charset = StandardCharsets.UTF_8;
                        question.setOpt3(new String(text.getBytes(charset), charset));
                        text = item.getString("opt4");
                        charset = StandardCharsets.UTF_8;
                        question.setOpt4(new String(text.getBytes(charset), charset));
                        text = item.getString("opt5");
                        charset = StandardCharsets.UTF_8;
                        question.setOpt5(new String(text.getBytes(charset), charset));
                        text = item.getString("c1");
                        charset = StandardCharsets.UTF_8;
                        question.setC1(new String(text.getBytes(charset), charset));
                        text = item.getString("c2");
                        charset = StandardCharsets.UTF_8;
                        question.setC2(new String(text.getBytes(charset), charset));
                        text = item.getString("c3");
                        charset = StandardCharsets.UTF_8;
                        question.setC3(new String(text.getBytes(charset), charset));
                        text = item.getString("c4");
                        charset = StandardCharsets.UTF_8;
                        question.setC4(new String(text.getBytes(charset), charset));
                        text = item.getString("c5");
                        charset = StandardCharsets.UTF_8;
                        question.setC5(new String(text.getBytes(charset), charset));
                        text = item.getString("fav");
                        charset = StandardCharsets.UTF_8;
                        question.setFav(new String(text.getBytes(charset), charset));
                        // The list is appended to and never cleared here, so repeated responses
                        // accumulate questions.
                        listActivity.questionList.add(question);
                    }

                    // Reached only after every item in the array has parsed.
                    listActivity.showCurrentQuestion();
                } catch (Exception e) {
                }
        }

    }
}
