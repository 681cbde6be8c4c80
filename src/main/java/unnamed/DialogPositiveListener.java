/*
 * Handles a joker's confirm click and then the server's reply to it. The click reads the joker
 * costs and balance from PreferenceStore into Exam fields and, for 50/50, picks the wrong options.
 * It then sends usejoker with this object as the reply callback. onResult works from those same
 * Exam fields, so the click must come first and the fields must not change before the reply
 * arrives. The new balance is worked out locally from the balance read at click time; it is not
 * taken from the reply.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Exam;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Confirm buttons of the Exam dialogs: 0 leaves the test, 1 spends the audience joker, 2 the 50/50
 * joker. A joker is spent by the usejoker request; this listener also takes its reply. msg 0 (too
 * few jokers) shows exam_alert_jokererr; msg 1 applies the joker and stores the new joker count.
 */
public final class DialogPositiveListener implements DialogInterface.OnClickListener, StringCallback {
    public final Exam exam;
    public final int kind;

    public DialogPositiveListener(Exam exam, int kind) {
        this.exam = exam;
        this.kind = kind;
    }

    /**
     * Parses the trimmed text. Any failure gives 0, including null text (trim throws, and the
     * throw is caught), so " 12 " gives 12 and a missing preference counts as 0.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 only finishes the activity and sends nothing.
        if (kind == 0) {
            exam.finish();
            return;
        }
        // These values are read again on every click and kept on the exam, because onResult later
        // subtracts the cost from this jokerBalance.
        exam.audienceJokerCost = toInt(PreferenceStore.get(exam, "jokerseyirci"));
        exam.fiftyFiftyJokerCost = toInt(PreferenceStore.get(exam, "joker5050"));
        exam.jokerBalance = toInt(PreferenceStore.get(exam, "joker"));
        if (kind == 2) {
            // The wrong options that exist, in random order; the reply hides all but one of them.
            exam.wrongOptions = new ArrayList();
            String[] letters = {"A", "B", "C", "D", "E"};
            String[] texts = {exam.opt1Text, exam.opt2Text, exam.opt3Text, exam.opt4Text, exam.opt5Text};
            for (int i = 0; i < 5; i++) {
                // Skips the right answer's letter and any slot whose text is eyoktur. With answer
                // C and E marked eyoktur, the list holds A, B and D in shuffled order.
                if (!letters[i].equals(exam.answerText) && !"eyoktur".equals(texts[i])) {
                    exam.wrongOptions.add(texts[i]);
                }
            }
            Collections.shuffle(exam.wrongOptions);
            // This count is the size before anything is hidden; onResult hides count minus one of
            // the options.
            exam.wrongOptionCount = exam.wrongOptions.size();
        }
        // Any kind other than 1 is sent as type 5050, and ques carries the current question's id.
        String url = ApiUrls.buildUrlWithParams("usejoker", PreferenceStore.get(exam, "apicode"),
                "type", kind == 1 ? "seyirci" : "5050", "ques", exam.currentId);
        // The reply comes back to this object's onResult, while DebugLog with the same kind only
        // logs a failed request.
        RequestQueues.get(exam.getApplicationContext()).add(new ApiRequest(Request.Method.GET, url, this, new DebugLog(kind)));
    }

    @Override
    public final void onResult(String body) {
        try {
            JSONObject reply = new JSONObject(body);
            // A msg that is not a number throws; the catch below logs it, and nothing on screen
            // changes.
            int msg = Integer.parseInt(reply.getString("msg"));
            if (msg == 0) {
                Toast.makeText(exam, exam.getString(R.string.exam_alert_jokererr), Toast.LENGTH_SHORT).show();
                return;
            }
            // Any msg other than 0 or 1 leaves the screen and the stored jokers as they are.
            if (msg != 1) return;
            if (kind == 1) {
                showAudience(reply);
                exam.audienceButton.setVisibility(View.INVISIBLE);
                saveJoker(exam.jokerBalance - exam.audienceJokerCost);
            } else {
                // With three wrong options shuffled at click time, 3 - 1 = 2 are hidden, leaving
                // one wrong option beside the right one. The list must still hold what the click
                // put in it.
                int removeCount = exam.wrongOptionCount - 1;
                TextView[] views = {exam.opt1View, exam.opt2View, exam.opt3View, exam.opt4View, exam.opt5View};
                String[] texts = {exam.opt1Text, exam.opt2Text, exam.opt3Text, exam.opt4Text, exam.opt5Text};
                for (int index = 0; index < removeCount; index++) {
                    for (int i = 0; i < 5; i++) {
                        // Options are matched by their text, so if two options share the same
                        // text, both are hidden.
                        if (texts[i].equals(exam.wrongOptions.get(index))) views[i].setVisibility(View.INVISIBLE);
                    }
                }
                exam.wrongOptions.clear();
                exam.fiftyFiftyButton.setVisibility(View.INVISIBLE);
                saveJoker(exam.jokerBalance - exam.fiftyFiftyJokerCost);
            }
        } catch (Exception e) {
            DebugLog.log("usejoker: " + e);
        }
    }

    /**
     * The caller passes the click-time balance minus the cost; no lower bound is applied before
     * the value is saved.
     */
    public final void saveJoker(int joker) {
        PreferenceStore.save(exam.getApplicationContext(), "joker", String.valueOf(joker));
        // The label is set by loading the value back from storage, so it shows exactly what was
        // saved.
        exam.jokerCountText.setText(PreferenceStore.load(exam.getApplicationContext(), "joker"));
    }

    /** The answer shares A..E of the question; with no answers yet the right one gets 10 votes. */
    public final void showAudience(JSONObject reply) throws Exception {
        String[] letters = {"A", "B", "C", "D", "E"};
        String[] texts = {exam.opt1Text, exam.opt2Text, exam.opt3Text, exam.opt4Text, exam.opt5Text};
        int[] votes = new int[5];
        int total = 0;
        for (int i = 0; i < 5; i++) {
            // Votes come from the reply fields c1 to c5. An eyoktur option counts as 0 and its
            // field is never read, so the reply may leave that field out.
            votes[i] = "eyoktur".equals(texts[i]) ? 0 : Integer.parseInt(reply.getString("c" + (i + 1)));
            total += votes[i];
        }
        // When the reply holds no votes at all, the right option gets 10 and every other shown
        // option gets a value from Exam.getRandomOneToFive.
        if (total == 0) {
            for (int i = 0; i < 5; i++) {
                if (!"eyoktur".equals(texts[i])) {
                    votes[i] = letters[i].equals(exam.answerText) ? 10 : Exam.getRandomOneToFive();
                    total += votes[i];
                }
            }
        }
        // Turns votes into percentages: votes 10, 3 and 2 give a total of 15 and a scale of about
        // 6.67, which shows as 66.67, 20.00 and 13.33.
        double scale = 100 / (double) total;
        String message = exam.getString(R.string.seyirci_metin);
        for (int i = 0; i < 5; i++) {
            if (!"eyoktur".equals(texts[i])) {
                // Each shown option adds a line such as A) %66.67. String.format uses the default
                // locale, so the decimal mark may be a comma.
                message += "\n" + letters[i] + ") %" + String.format("%.2f", scale * votes[i]);
            }
        }
        // The only button is a DialogCloseListener of kind 3, which just dismisses the dialog.
        new AlertDialog.Builder(exam, android.R.style.Theme_Material_Dialog_Alert).setMessage(message)
                .setNegativeButton(exam.getText(R.string.seyirci_kapat), new DialogCloseListener(3)).show();
    }
}
