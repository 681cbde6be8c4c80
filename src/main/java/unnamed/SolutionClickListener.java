/*
 * A click strips the HTML from the activity's current question and adds the selected and correct
 * option texts on their own lines. It then opens a dialog showing a waiting message and sends the
 * prompt with a DispatchHandler of kind 15 tied to that dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import com.lorvovik.sinif5.aktivite.ListQuestions;

/**
 * The review screen's AI button: asks for an explanation of the current question from its text,
 * the chosen option and the correct one, in a waiting dialog.
 */
public final class SolutionClickListener implements View.OnClickListener {
    public final ListQuestions activity;
    public final String userAnswer, selectedText, correctText;

    public SolutionClickListener(ListQuestions activity, String userAnswer, String selectedText, String correctText) {
        this.activity = activity;
        this.userAnswer = userAnswer;
        this.selectedText = selectedText;
        this.correctText = correctText;
    }

    @Override
    public final void onClick(View view) {
        // A null questionHtml becomes an empty question instead of an exception. userAnswer is
        // stored but never used in the prompt.
        String question = Html.fromHtml(activity.questionHtml == null ? "" : activity.questionHtml).toString().trim();
        String prompt = question + "\nSe\u00e7ilen cevap: " + selectedText + "\nDo\u011fru cevap: " + correctText;
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Yapay Zeka Cevab\u0131")
                .setMessage("AI a\u00e7\u0131klamas\u0131 haz\u0131rlan\u0131yor...").setPositiveButton("Tamam", null).show();
        AiClient.request(activity.getApplicationContext(), "question_solution_live", prompt, new DispatchHandler(15, dialog));
    }
}
