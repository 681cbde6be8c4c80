/*
 * Handles the response text of a request made by a RandomExam screen, and kind, fixed at
 * construction, picks how the JSON is read. Kind 0 fills exam.questionList from the "rndquestions"
 * array and shows a question, kind 1 turns option counts into percentages shown in a dialog, kind
 * 2 shows a confirmation toast, and any other kind hides option views. Kind 1 and the default
 * branch show an error toast when "msg" is 0. When it is 1, they store a reduced joker count
 * through PreferenceStore and display the value read back.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.RandomExam;
import com.lorvovik.sinif5.models.CategoryQuestions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExamResponseHandler implements StringCallback {
  /**
   * Selects the branch in onResult: 0, 1, 2, or any other value for the default branch.
   */
  public final int kind;
  /**
   * Activity whose fields and views each branch reads and changes; it is also the Context for
   * toasts, dialogs and string lookups.
   */
  public final RandomExam exam;

  public ExamResponseHandler(RandomExam exam, int kind) {
    this.kind = kind;
    this.exam = exam;
  }

  @Override
  public final void onResult(String line) {
    switch (kind) {
      case 0:
        {
          // Any exception, including a missing key in one item, ends this branch quietly. Items
          // added before it stay in exam.questionList, and showQuestion is not called.
          try {
            JSONObject jsonObject = new JSONObject(line);
            // Each element must carry every key read below, because getString throws JSONException
            // for a missing key.
            JSONArray jsonArray = jsonObject.getJSONArray("rndquestions");
            for (int i = 0; i < jsonArray.length(); ++i) {
              JSONObject item = jsonArray.getJSONObject(i);
              CategoryQuestions categoryQuestions = new CategoryQuestions();
              categoryQuestions.setId(
                  new String(item.getString("id").getBytes(UTF_8), UTF_8));
              categoryQuestions.setQuestion(
                  new String(item.getString("question").getBytes(UTF_8), UTF_8));
              categoryQuestions.setAnswer(
                  new String(item.getString("answer").getBytes(UTF_8), UTF_8));
              categoryQuestions.setOpt1(
                  new String(item.getString("opt1").getBytes(UTF_8), UTF_8));
              categoryQuestions.setOpt2(
                  new String(item.getString("opt2").getBytes(UTF_8), UTF_8));
              categoryQuestions.setOpt3(
                  new String(item.getString("opt3").getBytes(UTF_8), UTF_8));
              categoryQuestions.setOpt4(
                  new String(item.getString("opt4").getBytes(UTF_8), UTF_8));
              categoryQuestions.setOpt5(
                  new String(item.getString("opt5").getBytes(UTF_8), UTF_8));
              // ads is not read from the item; every question gets "0".
              categoryQuestions.setAds("0");
              categoryQuestions.setFav(
                  new String(item.getString("fav").getBytes(UTF_8), UTF_8));
              exam.questionList.add(categoryQuestions);
            }
            // Runs only after every item in the array has been added.
            exam.showQuestion();
          } catch (Exception ex) {
          }
          break;
        }
      case 1:
        {
          try {
            JSONObject jsonObject = new JSONObject(line);
            // msg arrives as a string and is parsed here. Only JSONException is caught in this
            // branch, so a non-numeric msg or count throws NumberFormatException out of onResult.
            int result = Integer.parseInt(jsonObject.getString("msg"));
            // msg values other than 0 and 1 do nothing.
            if (result == 0) {
              Toast toast =
                  Toast.makeText(
                      exam,
                      exam.getString(R.string.exam_alert_jokererr),
                      Toast.LENGTH_SHORT);
              toast.show();
            }
            if (result == 1) {
              // c1 to c5 are the counts for options A to E, in that order.
              int votesA = Integer.parseInt(jsonObject.getString("c1"));
              int votesB = Integer.parseInt(jsonObject.getString("c2"));
              int votesC = Integer.parseInt(jsonObject.getString("c3"));
              int votesD = Integer.parseInt(jsonObject.getString("c4"));
              int votesE = Integer.parseInt(jsonObject.getString("c5"));

              int total = CommonUtils.sum(votesA, votesB, votesC, votesD, votesE);

              // Without any votes, the correct option gets 10 and the others a random share.
              if (total == 0) {
                // An option whose text equals "eyoktur" gets 0 here and also gets no line in the
                // message below.
                if (!exam.option1Text.equals("eyoktur")) {
                  if (exam.answerText.equals("A")) {
                    votesA = 10;
                  } else {
                    votesA = RandomExam.randomOneToFive();
                  }
                } else {
                  votesA = 0;
                }
                if (!exam.option2Text.equals("eyoktur")) {
                  if (exam.answerText.equals("B")) {
                    votesB = 10;
                  } else {
                    votesB = RandomExam.randomOneToFive();
                  }
                } else {
                  votesB = 0;
                }
                if (!exam.option3Text.equals("eyoktur")) {
                  if (exam.answerText.equals("C")) {
                    votesC = 10;
                  } else {
                    votesC = RandomExam.randomOneToFive();
                  }
                } else {
                  votesC = 0;
                }
                if (!exam.option4Text.equals("eyoktur")) {
                  if (exam.answerText.equals("D")) {
                    votesD = 10;
                  } else {
                    votesD = RandomExam.randomOneToFive();
                  }
                } else {
                  votesD = 0;
                }
                if (!exam.option5Text.equals("eyoktur")) {
                  if (exam.answerText.equals("E")) {
                    votesE = 10;
                  } else {
                    votesE = RandomExam.randomOneToFive();
                  }
                } else {
                  votesE = 0;
                }

                // The total is recomputed from the filled-in counts; it stays 0 only if all five
                // options equal "eyoktur".
                total = CommonUtils.sum(votesA, votesB, votesC, votesD, votesE);
              }

              // Percent per vote. For example, counts 10, 2, 3, 0, 5 give a total of 20, so
              // scalePercent is 5 and A shows 50.00. A total of 0 makes this double division give
              // Infinity rather than throw.
              double scalePercent = 100 / Double.parseDouble(String.valueOf(total));

              String message = exam.getString(R.string.seyirci_metin);
              if (!exam.option1Text.equals("eyoktur")) {
                // "%.2f" formats with the default locale, so the decimal separator follows the
                // device settings.
                message +=
                    "\nA) %"
                        + String.format(
                            "%.2f", Double.valueOf(scalePercent * (double) votesA));
              }
              if (!exam.option2Text.equals("eyoktur")) {
                message +=
                    "\nB) %"
                        + String.format(
                            "%.2f", Double.valueOf(scalePercent * (double) votesB));
              }
              if (!exam.option3Text.equals("eyoktur")) {
                message +=
                    "\nC) %"
                        + String.format(
                            "%.2f", Double.valueOf(scalePercent * (double) votesC));
              }
              if (!exam.option4Text.equals("eyoktur")) {
                message +=
                    "\nD) %"
                        + String.format(
                            "%.2f", Double.valueOf(scalePercent * (double) votesD));
              }
              if (!exam.option5Text.equals("eyoktur")) {
                message +=
                    "\nE) %"
                        + String.format(
                            "%.2f", Double.valueOf(scalePercent * (double) votesE));
              }

              // The audience image is hidden only after a response with msg 1.
              exam.audienceImage.setVisibility(View.INVISIBLE);

              // The stored joker value is exam.jokerBalance minus exam.audienceJokerCost, saved as
              // text. The label then shows the value read back.
              PreferenceStore.save(
                  exam.getApplicationContext(),
                  "joker",
                  String.valueOf(exam.jokerBalance.intValue() - exam.audienceJokerCost.intValue()));
              exam.jokerCountTxt.setText(
                  PreferenceStore.load(exam.getApplicationContext(), "joker"));

              // The message is shown in an alert dialog whose only button is the negative one
              // labelled by seyirci_kapat.
              AlertDialog.Builder builder =
                  new AlertDialog.Builder(exam, android.R.style.Theme_Material_Dialog_Alert);
              builder
                  .setMessage(message)
                  .setNegativeButton(exam.getText(R.string.seyirci_kapat), new DialogClickListener(12))
                  .show();
            }
          } catch (JSONException e) {
          }
          break;
        }
      case 2:
        {
          try {
            JSONObject jsonObject = new JSONObject(line);
            int result = Integer.parseInt(jsonObject.getString("msg"));
            // Only msg 1 gives feedback; any other value, including 0, shows nothing.
            if (result == 1) {
              Toast toast =
                  Toast.makeText(exam, exam.getString(R.string.exam_wq_ok), Toast.LENGTH_SHORT);
              toast.show();
            }
          } catch (JSONException ex) {
          }
          break;
        }
      default:
        {
          try {
            JSONObject jsonObject = new JSONObject(line);
            int result = Integer.parseInt(jsonObject.getString("msg"));
            if (result == 0) {
              Toast toast =
                  Toast.makeText(
                      exam,
                      exam.getString(R.string.exam_alert_jokererr),
                      Toast.LENGTH_SHORT);
              toast.show();
            }
            if (result == 1) {
              // removeCount is one less than exam.pendingCount for 2, 3 and 4, and 0 for any other
              // value. For example, pendingCount 4 hides the views matching the first three
              // entries of exam.optionList.
              int removeCount = (exam.pendingCount == 2 ? 1 : 0);
              if (exam.pendingCount == 3) {
                removeCount = 2;
              }
              if (exam.pendingCount == 4) {
                removeCount = 3;
              }
              // exam.optionList must hold at least removeCount entries; otherwise get throws
              // IndexOutOfBoundsException, which the JSONException handler does not catch. If
              // several option texts equal the same entry, all of their views are hidden.
              for (int index = 0; index < removeCount; ++index) {
                if (exam.option1Text.equals(exam.optionList.get(index))) {
                  exam.option1View.setVisibility(View.INVISIBLE);
                }
                if (exam.option2Text.equals(exam.optionList.get(index))) {
                  exam.option2View.setVisibility(View.INVISIBLE);
                }
                if (exam.option3Text.equals(exam.optionList.get(index))) {
                  exam.option3View.setVisibility(View.INVISIBLE);
                }
                if (exam.option4Text.equals(exam.optionList.get(index))) {
                  exam.option4View.setVisibility(View.INVISIBLE);
                }
                if (exam.option5Text.equals(exam.optionList.get(index))) {
                  exam.option5View.setVisibility(View.INVISIBLE);
                }
              }
              // The entries are used once, and the list is emptied after each response with msg 1.
              exam.optionList.clear();
              exam.fiftyFiftyImage.setVisibility(View.INVISIBLE);

              // Here the stored joker value is exam.jokerBalance minus exam.fiftyFiftyJokerCost,
              // unlike the audience branch.
              PreferenceStore.save(
                  exam.getApplicationContext(),
                  "joker",
                  String.valueOf(exam.jokerBalance.intValue() - exam.fiftyFiftyJokerCost.intValue()));
              exam.jokerCountTxt.setText(
                  PreferenceStore.load(exam.getApplicationContext(), "joker"));
            }
          } catch (JSONException ex) {
          }
          break;
        }
    }
  }
}
