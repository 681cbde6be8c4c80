/*
 * Serves as the row listener of single-choice dialogs and, for Exam and FavQuestions, as the reply
 * handler of the report request. showReport builds the three-reason dialog and attaches a new
 * instance with the screen and kind; a row tap then either stores a question limit (kind 3) or
 * sends a wrongques GET with the current question id. RandomExam and ListQuestions replies go to
 * their own handlers instead of onResult.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.FavQuestions;
import com.lorvovik.sinif5.aktivite.ListQuestions;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExam;

import org.json.JSONObject;

/**
 * A chosen row of a single-choice dialog. 3 (RandomCategories): the number of questions, taken
 * from the digits of the row's text. The other kinds report the current question with the chosen
 * reason (row 0..2 = type 1..3) as wrongques: 0 Exam, 1 ListQuestions, 2 FavQuestions,
 * 4 RandomExam. A reply with msg 1 shows exam_wq_ok.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener, StringCallback {
    /**
     * Held as Object and cast by kind, so the kind must match the screen type or the cast throws.
     */
    public final Object activity;
    public final ArrayAdapter adapter;
    public final int kind;

    public ChoiceClickListener(Object activity, ArrayAdapter adapter, int kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Keeps only the digits of the chosen row's text, so a row reading "20 questions" stores
        // "20" and a row with no digits stores an empty string.
        if (kind == 3) {
            ((RandomCategories) activity).questionLimit = String.valueOf(adapter.getItem(which)).replaceAll("[^0-9]", "");
            return;
        }
        String questionId;
        StringCallback reply = this;
        if (kind == 4) {
            questionId = ((RandomExam) activity).questionId;
            reply = new ExamResponseHandler((RandomExam) activity, 2);
        } else if (kind == 1) {
            questionId = ((ListQuestions) activity).questionId;
            reply = new QuestionListCallback((ListQuestions) activity, 0);
        } else if (kind == 2) {
            questionId = ((FavQuestions) activity).questionId;
        } else {
            questionId = ((Exam) activity).currentId;
        }
        Activity screen = (Activity) activity;
        // which is the zero-based row index, so the first reason is sent as type 1 and the third
        // as type 3.
        String url = ApiUrls.buildUrlWithParams("wrongques", PreferenceStore.get(screen, "apicode"),
                "ques", questionId, "type", String.valueOf(which + 1));
        // Failures go to a DebugLog made with this kind, never to onResult.
        RequestQueues.get(screen.getApplicationContext()).add(new ApiRequest(Request.Method.GET, url, reply, new DebugLog(kind)));
    }

    /** The report dialog of a question screen: three reasons and a cancel button. */
    public static void showReport(Activity screen, int kind) {
        ArrayAdapter adapter = new ArrayAdapter(screen, android.R.layout.select_dialog_singlechoice);
        adapter.add(screen.getString(R.string.exam_alert_wq_opt1));
        adapter.add(screen.getString(R.string.exam_alert_wq_opt2));
        adapter.add(screen.getString(R.string.exam_alert_wq_opt3));
        new AlertDialog.Builder(screen).setTitle(screen.getString(R.string.exam_alert_wq_title))
                .setNegativeButton(screen.getString(R.string.exam_alert_wq_cancel), new DialogCloseListener(2))
                .setAdapter(adapter, new ChoiceClickListener(screen, adapter, kind)).show();
    }

    @Override
    public final void onResult(String body) {
        try {
            // Invalid JSON, a missing msg or a non-numeric msg throws and is only logged; any msg
            // other than 1 shows nothing.
            if (Integer.parseInt(new JSONObject(body).getString("msg")) == 1) {
                Activity screen = (Activity) activity;
                Toast.makeText(screen, screen.getString(R.string.exam_wq_ok), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            DebugLog.log("wrongques: " + e);
        }
    }
}
