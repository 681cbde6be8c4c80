/*
 * Routes clicks on three screens by checking the activity's runtime type first and the kind number
 * second. SendQuestion clicks may also toggle the consent tick, open an answer picker, or validate
 * the form and send it as one GET request. The chosen answer is kept twice on the form: its index
 * in selectedIndex for the picker, and its letter in trueAnswerView for sending.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.AchievementsActivity;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.EarnJoker;
import com.lorvovik.sinif5.aktivite.Games;
import com.lorvovik.sinif5.aktivite.Leaderboard;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.SendQuestion;
import com.lorvovik.sinif5.aktivite.Settings;

/**
 * Clicks of three screens; the kinds overlap, so the screen's type decides.
 * SendQuestion: 0 home, 1 consent tick, 2 categories, 3 leaderboard, 4 joker store, 5 back
 * (settings), 6 settings, 7 pick the right answer, 8 send (reply: ResponseListener 3).
 * Games: 0 home, 1 categories, 2 leaderboard, 3 joker store, 4 back (home).
 * AchievementsActivity: 0 back (home), 1 home, 2 categories.
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * Answer letters in picker order; a picked index maps back to its letter here.
     */
    public static final String[] ANSWERS = {"A", "B", "C", "D", "E"};
    public final BaseActivity activity;
    public final int kind;

    public NavClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // An activity of none of these three types ignores the click.
        if (activity instanceof SendQuestion) {
            sendQuestionClick((SendQuestion) activity);
        } else if (activity instanceof Games) {
            // The array is indexed directly by kind, so a Games kind outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException; kinds 0 and 4 both lead home.
            Class[] targets = {MainActivity.class, Categories.class, Leaderboard.class, EarnJoker.class, MainActivity.class};
            ActivityLauncher.launch(activity, targets[kind]);
        } else if (activity instanceof AchievementsActivity) {
            // Every kind except 2 leads home, which is how back and home share one target.
            ActivityLauncher.launch(activity, kind == 2 ? Categories.class : MainActivity.class);
        }
    }

    public final void sendQuestionClick(final SendQuestion form) {
        switch (kind) {
            case 1:
                // The tick is the image's selected state.
                form.checkImage.setSelected(!form.checkImage.isSelected());
                // The icon is chosen after the toggle, so it reflects the new state.
                form.checkImage.setImageResource(form.checkImage.isSelected() ? R.drawable.check_on : R.drawable.check_off);
                return;
            case 7:
                new AlertDialog.Builder(form).setTitle(form.getString(R.string.sq_ans_title))
                        .setSingleChoiceItems(ANSWERS, form.selectedIndex, (dialog, which) -> {
                            form.selectedIndex = which;
                            form.trueAnswerView.setText(ANSWERS[which]);
                            dialog.dismiss();
                        }).show();
                return;
            case 8:
                // Every field is checked, so each shows its own error.
                boolean valid = form.validateInput(form.questionInput) & form.validateInput(form.option1Input)
                        & form.validateInput(form.option2Input) & form.validateInput(form.option3Input)
                        & form.validateInput(form.option4Input) & form.validateInput(form.option5Input);
                if (!valid) {
                    return;
                }
                // The letter shown on screen is what gets sent, so an empty text means no answer
                // was picked yet.
                String answer = form.trueAnswerView.getText().toString();
                // The checks run in order, so a missing answer is reported before a missing
                // consent tick and only one toast shows.
                if (answer.isEmpty()) {
                    Toast.makeText(form, form.getString(R.string.sq_err_ans), Toast.LENGTH_SHORT).show();
                } else if (!form.checkImage.isSelected()) {
                    Toast.makeText(form, form.getString(R.string.sq_err_check), Toast.LENGTH_SHORT).show();
                } else {
                    // apicode comes from the settings; the answer letter is sent unencoded because
                    // it is one plain letter.
                    String url = ApiUrls.buildUrlWithParams("sendquestion", PreferenceStore.getString(form.getApplicationContext(), "apicode"),
                            "ques", encode(form.questionInput), "opt1", encode(form.option1Input), "opt2", encode(form.option2Input),
                            "opt3", encode(form.option3Input), "opt4", encode(form.option4Input), "opt5", encode(form.option5Input),
                            "ans", answer);
                    // The reply goes to ResponseListener kind 3 and errors to Errors 25; nothing
                    // here waits for the reply.
                    RequestQueueHolder.getInstance(form.getApplicationContext())
                            .add(new ApiRequest(Request.Method.GET, url, new ResponseListener(3, form), new Errors(25)));
                }
                return;
            case 2:
                ActivityLauncher.launch(form, Categories.class);
                return;
            case 3:
                ActivityLauncher.launch(form, Leaderboard.class);
                return;
            case 4:
                ActivityLauncher.launch(form, EarnJoker.class);
                return;
            // Back and settings both open Settings.
            case 5:
            case 6:
                ActivityLauncher.launch(form, Settings.class);
                return;
            // Kind 0 and any unlisted kind lead home.
            default:
                ActivityLauncher.launch(form, MainActivity.class);
        }
    }

    /**
     * Trims before encoding, so a field of only spaces becomes an empty value; for example, an
     * input of a&b with spaces around it is sent as a%26b.
     */
    public static String encode(android.widget.EditText field) {
        return Uri.encode(field.getText().toString().trim());
    }
}
