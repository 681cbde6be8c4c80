/*
 * Handles a confirm click by kind. Kind 3 opens the category picker. Kinds 1 and 2 read the
 * apicode and joker balance from PreferenceStore, store the joker's cost on the exam, and send
 * usejoker with an ExamResponseHandler that later reads those same exam fields. For the
 * fifty-fifty joker, the wrong options are gathered before the request so the handler knows which
 * ones to hide.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.volley.Request;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.RandomExam;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Confirm buttons of RandomExam's dialogs. kind 1 uses the audience joker, 2 the fifty-fifty joker
 * (usejoker; ExamResponseHandler stores jokerBalance - audienceJokerCost or
 * jokerBalance - fiftyFiftyJokerCost as the new joker count and hides the options listed in
 * optionList), 3 leaves the exam for the category picker.
 */
public final class ExamDialogListener implements DialogInterface.OnClickListener {
    public final RandomExam exam;
    public final int kind;

    public ExamDialogListener(RandomExam exam, int kind) {
        this.exam = exam;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RandomExam exam = this.exam;
        // Kind 3 returns before any preference is read, so leaving works even when no joker values
        // are stored.
        if (kind == 3) {
            ActivityLauncher.launch(exam, RandomCategories.class);
            return;
        }
        String apicode = PreferenceStore.getValue(exam.getApplicationContext(), "apicode");
        // Integer.valueOf throws NumberFormatException on a null or non-numeric value, and nothing
        // here catches it, so the stored joker count must be numeric before a joker is used.
        exam.jokerBalance = Integer.valueOf(PreferenceStore.getValue(exam.getApplicationContext(), "joker"));
        if (kind == 1) {
            exam.audienceJokerCost = Integer.valueOf(PreferenceStore.getValue(exam.getApplicationContext(), "jokerseyirci"));
            // The audience reply handler gets kind 1 and the fifty-fifty one kind 3; failures of
            // both requests go to Errors(17), which only logs them.
            RequestQueueHolder.getInstance(exam.getApplicationContext()).add(new ApiRequest(Request.Method.GET,
                    ApiUrls.buildUrlWithParams("usejoker", apicode, "type", "seyirci", "ques", exam.questionId),
                    new ExamResponseHandler(exam, 1), new Errors(17)));
            return;
        }
        exam.fiftyFiftyJokerCost = Integer.valueOf(PreferenceStore.getValue(exam.getApplicationContext(), "joker5050"));
        // The wrong options still shown, in random order; all but one of them are hidden on success.
        ArrayList options = new ArrayList();
        String[] letters = {"A", "B", "C", "D", "E"};
        String[] texts = {exam.option1Text, exam.option2Text, exam.option3Text, exam.option4Text, exam.option5Text};
        for (int i = 0; i < 5; i++) {
            // Skips the right answer's letter and any eyoktur option: with answer B and E marked
            // eyoktur, the list holds A, C and D.
            if (!letters[i].equals(exam.answerText) && !texts[i].equals("eyoktur")) {
                options.add(texts[i]);
            }
        }
        Collections.shuffle(options);
        exam.optionList = options;
        // pendingCount keeps the list size from before anything is hidden; with three wrong
        // options it is 3.
        exam.pendingCount = options.size();
        RequestQueueHolder.getInstance(exam.getApplicationContext()).add(new ApiRequest(Request.Method.GET,
                ApiUrls.buildUrlWithParams("usejoker", apicode, "type", "5050", "ques", exam.questionId),
                new ExamResponseHandler(exam, 3), new Errors(17)));
    }
}
