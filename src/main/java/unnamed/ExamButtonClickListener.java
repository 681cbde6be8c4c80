/*
 * Handles the buttons of the random exam screen with one listener class. The action index fixed at
 * construction picks what onClick does on the RandomExam activity. The actions open joker, exit
 * and three-option choice dialogs, move between questions or finish the exam, and toggle the
 * favourite flag and send it to the server. Others drive the drawing panel: show or hide it,
 * clear, pick a colour, undo and redo. onClick reads and changes the activity's fields directly,
 * so those fields must be ready before any click arrives.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.RandomExam;
import com.lorvovik.sinif5.aktivite.RandomExamResult;
import com.lorvovik.sinif5.models.CategoryQuestions;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExamButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 each have their own case, and any other value
     * opens the joker5050 prompt.
     */
    public final int action;
    public final RandomExam exam;

    public ExamButtonClickListener(RandomExam exam, int action) {
        this.action = action;
        this.exam = exam;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // Joker prompt: the '#' in the alert text is replaced by the stored jokerseyirci
            // value. Confirming hands off to ExamDialogListener action 1, and declining only
            // closes the dialog.
            case 0: {
                RandomExam exam = this.exam;
                new AlertDialog.Builder(exam, android.R.style.Theme_Material_Dialog_Alert)
                        .setMessage(exam.getString(R.string.examjokeralert)
                                .replace("#", PreferenceStore.getValue(exam.getApplicationContext(), "jokerseyirci")))
                        .setPositiveButton(exam.getText(R.string.examjokerok), new ExamDialogListener(exam, 1))
                        .setNegativeButton(exam.getText(R.string.examjokerno), new DialogCloseListener(12)).show();
                break;
            }
            case 1: {
                RandomExam exam = this.exam;
                AlertDialog.Builder builder = new AlertDialog.Builder(exam);
                builder.setTitle(exam.getString(R.string.exam_alert_wq_title));
                ArrayAdapter arrayAdapter = new ArrayAdapter<>(exam, android.R.layout.select_dialog_singlechoice);
                arrayAdapter.add(exam.getString(R.string.exam_alert_wq_opt1));
                arrayAdapter.add(exam.getString(R.string.exam_alert_wq_opt2));
                arrayAdapter.add(exam.getString(R.string.exam_alert_wq_opt3));
                builder.setNegativeButton(exam.getString(R.string.exam_alert_wq_cancel), new DialogCloseListener(13));
                // Choosing a row goes to ChoiceClickListener action 4, which receives this same
                // adapter.
                builder.setAdapter(arrayAdapter, new ChoiceClickListener(exam, arrayAdapter, 4));
                builder.show();
                break;
            }
            case 2: {
                RandomExam exam = this.exam;
                // The next button's tag sets its mode: a tag containing Bitir ends the exam here,
                // and any other tag advances by one question.
                if (exam.nextButton.getTag().toString().contains("Bitir")) {
                    try {
                        // Clears everything queued on the activity's handler before leaving the
                        // screen; any failure while doing so is ignored.
                        exam.handler.removeCallbacksAndMessages(null);
                    } catch (Exception unused) {
                    }
                    Context applicationContext = exam.getApplicationContext();
                    List list = exam.questionList;
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Each question becomes one JSON object. Because the catch sits outside
                        // the loop, a failing put stops the loop and only the questions already
                        // added are saved.
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            CategoryQuestions categoryQuestions = (CategoryQuestions) it.next();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", categoryQuestions.getId());
                            jsonObject.put("question", categoryQuestions.getQuestion());
                            jsonObject.put("answer", categoryQuestions.getAnswer());
                            jsonObject.put("ads", categoryQuestions.getAds());
                            jsonObject.put("opt1", categoryQuestions.getOpt1());
                            jsonObject.put("opt2", categoryQuestions.getOpt2());
                            jsonObject.put("opt3", categoryQuestions.getOpt3());
                            jsonObject.put("opt4", categoryQuestions.getOpt4());
                            jsonObject.put("opt5", categoryQuestions.getOpt5());
                            jsonObject.put("fav", categoryQuestions.getFav());
                            jsonArray.put(jsonObject);
                        }
                    }
                    catch (Exception e) {
                    }
                    // The array is stored as the items string in random_question_review, replacing
                    // any earlier value under that key.
                    applicationContext.getSharedPreferences("random_question_review", Context.MODE_PRIVATE).edit()
                            .putString("items", jsonArray.toString()).apply();
                    Intent intent = new Intent(exam, RandomExamResult.class);
                    intent.putExtra("ds", String.valueOf(exam.plusCount));
                    intent.putExtra("ys", String.valueOf(exam.minusCount));
                    // The blank count is derived: with 20 questions, plusCount 12 and minusCount
                    // 5, bos is 20 - 12 - 5 = 3.
                    intent.putExtra("bos", String.valueOf(exam.questionList.size() - exam.plusCount - exam.minusCount));
                    intent.putExtra("point", PreferenceStore.getValue(exam.getApplicationContext(), "rndcatpoint"));
                    intent.putExtra("cat", exam.categoryId);
                    intent.putExtra("saniye", String.valueOf(exam.secondsElapsed));
                    exam.startActivity(intent);
                    exam.finish();
                } else {
                    exam.currentIndex++;
                    exam.showQuestion();
                }
                break;
            }
            case 3: {
                RandomExam exam = this.exam;
                // At index 0 the back button does nothing, so this path never takes currentIndex
                // below zero.
                if (exam.currentIndex != 0) {
                    exam.currentIndex--;
                    exam.showQuestion();
                }
                break;
            }
            case 4: {
                RandomExam exam = this.exam;
                // Here the positive button is exam_no and only closes the dialog, while the
                // negative exam_ok button runs ExamDialogListener action 3.
                new AlertDialog.Builder(exam, android.R.style.Theme_Material_Dialog_Alert).setMessage(exam.getString(R.string.exam_alert)).setPositiveButton(exam.getText(R.string.exam_no), new DialogCloseListener(12)).setNegativeButton(exam.getText(R.string.exam_ok), new ExamDialogListener(exam, 3)).show();
                break;
            }
            case 5: {
                RandomExam exam = this.exam;
                // favFlag holds the string 1 or 0, and any value other than 1 is switched to 1.
                // The icon then shows what the next tap will do: remove when flagged, add when
                // not.
                if (exam.favFlag.equals("1")) {
                    exam.favFlag = "0";
                    exam.favImage.setImageDrawable(exam.getResources().getDrawable(R.drawable.exam_fav_add));
                } else {
                    exam.favFlag = "1";
                    exam.favImage.setImageDrawable(exam.getResources().getDrawable(R.drawable.exam_fav_remove));
                }
                try {
                    // The same addfav request goes out for both add and remove, carrying the
                    // apicode preference and questionId. A SecurityException while queuing is
                    // swallowed, and the flag and icon stay changed.
                    RequestQueueHolder.getInstance(exam.getApplicationContext())
                            .add(new ApiRequest(Request.Method.GET, ApiUrls.buildUrlWithParams("addfav", PreferenceStore.getValue(exam.getApplicationContext(), "apicode"), "ques", exam.questionId),
                            new Errors(18), new Errors(17)));
                } catch (SecurityException e) {
                }
                break;
            }
            case 6: {
                RandomExam exam = this.exam;
                // Toggling the drawing menu first hides the answer panel, so that panel does not
                // remain open while the menu changes state.
                if (exam.viewBinding.answerPanel.getVisibility() == View.VISIBLE) {
                    exam.viewBinding.answerPanel.setVisibility(View.GONE);
                }
                View menuPanel = exam.viewBinding.menuPanel;
                menuPanel.setVisibility(menuPanel.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                ExamViewBinding binding = exam.viewBinding;
                // The icon follows the menu's new state: close while it is visible, write while it
                // is hidden.
                binding.toggleIcon.setImageResource(binding.menuPanel.getVisibility() == View.VISIBLE ? R.drawable.ic_close : R.drawable.ic_write);
                break;
            }
            case 7: {
                this.exam.viewBinding.drawView.clearCanvas();
                break;
            }
            case 8: {
                RandomExam exam = this.exam;
                ColorPickerBuilder builder = new ColorPickerBuilder(exam);
                builder.setColors(R.array.colors_draw);
                // The picker opens with the current drawColor preselected, and ColorSelectListener
                // action 1 receives the chosen colour.
                builder.selectedColor = exam.drawColor;
                ColorPickerDialog colorPickerDialog = builder.build();
                colorPickerDialog.colorListener = new ColorSelectListener(exam, 1);
                colorPickerDialog.show();
                break;
            }
            case 9: {
                RandomExam exam = this.exam;
                if (exam.viewBinding.answerPanel.getVisibility() == View.VISIBLE) {
                    exam.viewBinding.answerPanel.setVisibility(View.GONE);
                } else {
                    exam.viewBinding.answerPanel.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 10: {
                this.exam.viewBinding.drawView.undo();
                break;
            }
            case 11: {
                this.exam.viewBinding.drawView.redo();
                break;
            }
            // Any action outside 0 to 11 shows the joker prompt filled with the joker5050 value
            // and confirms through ExamDialogListener action 2.
            default: {
                RandomExam exam = this.exam;
                new AlertDialog.Builder(exam, android.R.style.Theme_Material_Dialog_Alert)
                        .setMessage(exam.getString(R.string.examjokeralert)
                                .replace("#", PreferenceStore.getValue(exam.getApplicationContext(), "joker5050")))
                        .setPositiveButton(exam.getText(R.string.examjokerok), new ExamDialogListener(exam, 2))
                        .setNegativeButton(exam.getText(R.string.examjokerno), new DialogCloseListener(12)).show();
                break;
            }
        }
    }
}
