/*
 * Handles taps for many screens through one View.OnClickListener. The constructor stores a target
 * object, an integer kind and an optional extra, and onClick casts target and extra to the types
 * the chosen branch expects. A ListQuestions target goes to onReviewClick before kind is looked
 * at. Every other target goes through the switch: kinds 0 to 11 each have a case, and any other
 * value falls to the wrong-question review answer in the default branch. The branches read and
 * write the target's public fields directly, so each depends on the screen having set up those
 * fields and views before the tap.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bluehomestudio.luckywheel.LuckyWheel;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.AiGeneratedExamActivity;
import com.lorvovik.sinif5.aktivite.AiHistoryActivity;
import com.lorvovik.sinif5.aktivite.AiSubjectResultActivity;
import com.lorvovik.sinif5.aktivite.AiTestCreatorActivity;
import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.ChatActivity;
import com.lorvovik.sinif5.aktivite.Exam;
import com.lorvovik.sinif5.aktivite.FavQuestions;
import com.lorvovik.sinif5.aktivite.JetonMagazasi;
import com.lorvovik.sinif5.aktivite.ListQuestions;
import com.lorvovik.sinif5.aktivite.RandomExam;
import com.lorvovik.sinif5.aktivite.Reglog;
import com.lorvovik.sinif5.aktivite.WrongQuestionsActivity;
import com.lorvovik.sinif5.helper.Config;
import com.lorvovik.sinif5.models.CategoryQuestions;
import com.lorvovik.sinif5.models.Chat;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Branch selector. For a ListQuestions target it picks the review button (0 to 3); otherwise
     * it picks the switch case, and values outside 0 to 11 fall to the default branch.
     */
    public final int kind;
    /**
     * Screen, adapter or holder the branch acts on. A type that doesn't match the branch's cast
     * throws ClassCastException when the view is tapped, not at construction.
     */
    public final Object target;
    /**
     * Branch payload: the tapped TextView, a history JSONObject, a title String,
     * SharedPreferences, a purchase request, a message holder, a layout, a prize list or lesson
     * info. It is null for the review constructor.
     */
    public final Object extra;

    /**
     * Parameter order is target, kind, extra, unlike the field order. Nothing is checked here, so
     * a wrong pairing only shows up in onClick.
     */
    public ActionClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** The review screen's buttons: 0 report, 1 previous, 2 next (or back to the result), 3 favourite. */
    public ActionClickListener(ListQuestions target, int kind) {
        // The review branch never reads extra, so null is passed.
        this(target, kind, null);
    }

    /**
     * A null or empty question list makes every review button do nothing, so currentIndex is only
     * touched while questions exist.
     */
    public final void onReviewClick(ListQuestions activity) {
        if (activity.questionList == null || activity.questionList.isEmpty()) return;
        if (kind == 0) {
            ChoiceClickListener.showReport(activity, 1);
        } else if (kind == 1) {
            // Previous stops at index 0 and doesn't wrap around to the last question.
            if (activity.currentIndex != 0) {
                activity.currentIndex--;
                activity.showCurrentQuestion();
            }
        } else if (kind == 2) {
            // The next button's tag, set elsewhere, decides the action. A tag containing "Bitir"
            // leaves the screen through onBackPressed instead of advancing; any other tag moves
            // one question forward and redraws.
            if (activity.nextButton.getTag().toString().contains("Bitir")) {
                activity.onBackPressed();
            } else {
                activity.currentIndex++;
                activity.showCurrentQuestion();
            }
        } else {
            // Toggles between "1" and "0"; any other value, including null, becomes "1". The new
            // flag is written into the current question model, then the icon is swapped so that a
            // favourite shows the remove drawable.
            activity.favFlag = "1".equals(activity.favFlag) ? "0" : "1";
            activity.questionList.get(activity.currentIndex).setFav(activity.favFlag);
            activity.favImage.setImageDrawable(activity.getDrawable("1".equals(activity.favFlag) ? R.drawable.exam_fav_remove : R.drawable.exam_fav_add));
            // The same "addfav" GET, carrying the api code and question id, is queued whichever
            // way the flag flipped. Volley runs it asynchronously, so the local state and icon
            // change without waiting for it. Both its success and its error go to DebugLog
            // instances.
            RequestQueues.get(activity.getApplicationContext()).add(new ApiRequest(Request.Method.GET, ApiUrls.buildUrlWithParams("addfav",
                    PreferenceStore.get(activity, "apicode"), "ques", activity.questionId), new DebugLog(27), new DebugLog(28)));
        }
    }

    @Override
    public final void onClick(View view) {
        // Checked before the switch, so the review screen's kind values 0 to 3 never reach the
        // switch cases with the same numbers.
        if (target instanceof ListQuestions) {
            onReviewClick((ListQuestions) target);
            return;
        }
        switch (kind) {
            case 0: {
                // Answer tap on the generated exam, whose options run from A to D.
                AiGeneratedExamActivity activity = (AiGeneratedExamActivity) target;
                TextView answerView = (TextView) extra;
                // answered is set before any other work. A second tap on any option of the same
                // question returns here, so the counters can't be incremented twice.
                if (activity.answered) {
                    return;
                }
                activity.answered = true;
                // optJSONObject returns null when the index is out of range or the entry isn't an
                // object. The correct answer is then taken as an empty string, and the explanation
                // as empty.
                JSONObject question = activity.questions.optJSONObject(activity.questionIndex);
                String selected = answerView.getTag() == null ? "" : answerView.getTag().toString();
                // The stored answer is trimmed and upper-cased before it is compared with the
                // option's tag, so an answer of " b " matches a tag of "B".
                String correct = question == null ? "" : question.optString("answer").trim().toUpperCase();
                if (selected.equals(correct)) {
                    activity.correctCount++;
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    answerView.setTextColor(0xFFFFFFFF);
                    activity.resultHint.setText("Do\u011fru cevap. G\u00fczel ilerliyorsun.");
                } else {
                    activity.wrongCount++;
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_false));
                    answerView.setTextColor(0xFFFFFFFF);
                    // Only the option whose letter equals correct turns green. An answer outside A
                    // to D leaves only the red choice marked.
                    if ("A".equals(correct)) {
                        TextView opt = activity.option1View;
                        opt.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                        opt.setTextColor(0xFFFFFFFF);
                    }
                    if ("B".equals(correct)) {
                        TextView opt = activity.option2View;
                        opt.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                        opt.setTextColor(0xFFFFFFFF);
                    }
                    if ("C".equals(correct)) {
                        TextView opt = activity.option3View;
                        opt.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                        opt.setTextColor(0xFFFFFFFF);
                    }
                    if ("D".equals(correct)) {
                        TextView opt = activity.option4View;
                        opt.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                        opt.setTextColor(0xFFFFFFFF);
                    }
                    activity.resultHint.setText("Sen " + selected + " se\u00e7ene\u011fini se\u00e7tin, do\u011fru cevap " + correct + " olmal\u0131.");
                }
                // Once the outcome is shown, the explanation panel opens and all four options are
                // disabled, so the views can't take a second answer either.
                activity.explanationView.setText(question != null ? question.optString("explanation") : "");
                activity.solutionPanel.setVisibility(View.VISIBLE);
                activity.option1View.setEnabled(false);
                activity.option2View.setEnabled(false);
                activity.option3View.setEnabled(false);
                activity.option4View.setEnabled(false);
                // The counter shows a 1-based position. For example, questionIndex 2 of 10
                // questions, with 2 right and 1 wrong, starts "3 / 10" and is followed by the two
                // counts.
                activity.counterView.setText((activity.questionIndex + 1) + " / " + activity.questions.length() + "   Do\u011fru: " + activity.correctCount + "  Yanl\u0131\u015f: " + activity.wrongCount);
                return;
            }
            case 1: {
                AiHistoryActivity activity = (AiHistoryActivity) target;
                // optString gives "" for a missing type, so only an explicit "test" opens the exam
                // screen; any other item opens the subject result screen. Both receive the item's
                // id as "history_id".
                JSONObject item = (JSONObject) extra;
                if ("test".equals(item.optString("type"))) {
                    Intent intent = new Intent(activity, AiGeneratedExamActivity.class);
                    intent.putExtra("history_id", item.optString("id"));
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, AiSubjectResultActivity.class);
                    intent.putExtra("history_id", item.optString("id"));
                    activity.startActivity(intent);
                }
                return;
            }
            case 2: {
                Categories activity = (Categories) target;
                // The lesson is inferred from the lower-cased category title by substring checks,
                // and the first match wins. "Fen ve Teknoloji" becomes "fen ve teknoloji" and maps
                // to "Fen Bilimleri". A title with no match keeps the "Matematik" default. The
                // Turkish stem is checked in both its ü and u spellings.
                String title = (String) extra;
                Intent intent = new Intent(activity, AiTestCreatorActivity.class);
                String lesson = "Matematik";
                String lower = title.toLowerCase();
                if (lower.contains("matematik")) {
                    lesson = "Matematik";
                } else if (lower.contains("türk") || lower.contains("turk")) {
                    lesson = "Türkçe";
                } else if (lower.contains("fen")) {
                    lesson = "Fen Bilimleri";
                } else if (lower.contains("sosyal")) {
                    lesson = "Sosyal Bilgiler";
                } else if (lower.contains("ingiliz") || lower.contains("english")) {
                    lesson = "İngilizce";
                }
                // The raw title goes along as "topic_hint", and the question count is passed as
                // the string "10", not an int extra.
                intent.putExtra("lesson", lesson);
                intent.putExtra("topic_hint", title);
                intent.putExtra("count", "10");
                activity.startActivity(intent);
                return;
            }
            case 3: {
                ChatActivity activity = (ChatActivity) target;
                SharedPreferences prefs = (SharedPreferences) extra;
                // This listener is added on every tap, even when sending is then refused by the
                // checks below.
                RealtimeDb.getInstance().getReference(".info/serverTimeOffset").addListener(new CallbackHandler(4, activity));
                // When Config.mesajYollayabilir is false, nothing is sent. The toast shows
                // Config.kalan_saniye divided by 1000, and the input is kept.
                if (Config.mesajYollayabilir) {
                    // A true "aradakiFark" preference (default false) blocks sending with a toast
                    // and leaves the input text in place.
                    if (prefs.getBoolean("aradakiFark", false)) {
                        Toast.makeText(activity, "Sistem Saatin Hatal\u0131", Toast.LENGTH_SHORT).show();
                    } else if (!((EditText) activity.viewHolder.input).getText().toString().trim().isEmpty()) {
                        // Splitting on a single space keeps empty tokens for repeated spaces. "a
                        // b" gives "a", "" and "b", and the rebuilt message still has the double
                        // space after trimming.
                        String[] words = ((EditText) activity.viewHolder.input).getText().toString().trim().split(" ");
                        activity.maskedMessage = new StringBuilder();
                        // The word list is loaded from assets on first use. If it is still null
                        // afterwards, no masking happens and found stays false, so the raw input
                        // is sent.
                        if (WordFilter.words == null) {
                            WordFilter.load(activity.getAssets());
                        }
                        // Blocked words are masked with asterisks
                        boolean found = false;
                        if (WordFilter.words != null) {
                            for (String word : words) {
                                String shown = word;
                                // Matching is exact and case-sensitive on whole tokens, so "Bad"
                                // or "bad," isn't masked when "bad" is listed. Each hit becomes as
                                // many asterisks as the word has characters: with "xx" listed, "hi
                                // xx" becomes "hi **".
                                for (String blocked : WordFilter.words) {
                                    if (word.equals(blocked)) {
                                        found = true;
                                        StringBuilder stars = new StringBuilder();
                                        for (int i = 0; i < blocked.length(); i++) {
                                            stars.append("*");
                                        }
                                        shown = word.replace(blocked, stars.toString());
                                    }
                                }
                                activity.maskedMessage.append(shown).append(" ");
                            }
                        }
                        // When anything was masked, the words in maskedMessage, blocked ones masked,
                        // are sent with the flag true. Otherwise the trimmed input is sent with false.
                        if (found) {
                            activity.requestServerTime(activity.maskedMessage.toString().trim(), true);
                        } else {
                            activity.requestServerTime(((EditText) activity.viewHolder.input).getText().toString().trim(), false);
                        }
                        ((EditText) activity.viewHolder.input).setText("");
                    }
                } else {
                    Toast.makeText(activity, Config.kalan_saniye / 1000 + " Saniye Sonra Mesaj Atabilirsiniz!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                // Answer tap on the timed exam, whose options run from A to E.
                Exam activity = (Exam) target;
                TextView answerView = (TextView) extra;
                try {
                    // The countdown is cancelled first so it can't run out while the answer is
                    // shown. Any exception from cancelling is only printed, and the answer is
                    // still processed.
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String selected = answerView.getTag() == null ? "" : answerView.getTag().toString();
                // A null answerText and a null tag both become "", so the comparison itself can't
                // throw.
                String correct = activity.answerText != null ? activity.answerText : "";
                // On a correct answer the question gets a "+" record and is removed from the
                // wrong-question store. On a wrong answer it gets a "-" record and is saved there
                // with the chosen letter and adventureSubject. countAnswers runs in both paths,
                // and on a wrong answer it runs before the correct option is highlighted.
                if (selected.equals(correct)) {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    activity.playSound("s_true");
                    PreferenceStore.record(activity.getApplicationContext(), activity.questionId, "+");
                    WrongQuestionStorage.removeItem(activity.getApplicationContext(), activity.questionId);
                    activity.countAnswers();
                } else {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_false));
                    activity.playSound("s_false");
                    PreferenceStore.record(activity.getApplicationContext(), activity.questionId, "-");
                    WrongQuestionStorage.saveItem(activity.getApplicationContext(), activity.questionList.get(activity.currentIndex), selected, activity.adventureSubject);
                    activity.countAnswers();
                    // Only the option whose letter equals the answer turns green.
                    if ("A".equals(correct)) {
                        activity.opt1View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if ("B".equals(correct)) {
                        activity.opt2View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if ("C".equals(correct)) {
                        activity.opt3View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if ("D".equals(correct)) {
                        activity.opt4View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if ("E".equals(correct)) {
                        activity.opt5View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                }
                Context context = activity.getApplicationContext();
                String questionId = activity.questionId;
                // The chosen letter is stored under the question id in "answerdata" (private mode),
                // replacing any earlier answer to that question.
                SharedPreferences.Editor editor = context.getSharedPreferences("answerdata", Context.MODE_PRIVATE).edit();
                editor.putString(questionId, selected);
                editor.apply();
                // After padding is reapplied, all five options are disabled so a second tap can't
                // record a second answer.
                activity.applyOptionPadding();
                activity.opt1View.setEnabled(false);
                activity.opt2View.setEnabled(false);
                activity.opt3View.setEnabled(false);
                activity.opt4View.setEnabled(false);
                activity.opt5View.setEnabled(false);
                // The buttons stay hidden after answering but keep their layout space.
                activity.fiftyFiftyButton.setVisibility(View.INVISIBLE);
                activity.audienceButton.setVisibility(View.INVISIBLE);
                return;
            }
            case 5: {
                // Favourite-question answer tap. Unlike the other answer branches, it compares the
                // option's displayed text with answerValue instead of a letter tag.
                FavQuestions activity = (FavQuestions) target;
                TextView answerView = (TextView) extra;
                if (activity.answerValue.contentEquals(answerView.getText())) {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    activity.playSound("s_true");
                    PreferenceStore.record(activity.getApplicationContext(), activity.questionId, "+");
                    // loadResults runs after the "+" or "-" record in both paths. This branch
                    // writes neither the "answerdata" preferences nor the wrong-question store.
                    activity.loadResults();
                } else {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_false));
                    activity.playSound("s_false");
                    PreferenceStore.record(activity.getApplicationContext(), activity.questionId, "-");
                    activity.loadResults();
                    // Every option whose text equals the answer turns green, so two options with
                    // identical text would both be highlighted.
                    if (activity.answerValue.contentEquals(activity.option1View.getText())) {
                        activity.option1View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerValue.contentEquals(activity.option2View.getText())) {
                        activity.option2View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerValue.contentEquals(activity.option3View.getText())) {
                        activity.option3View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerValue.contentEquals(activity.option4View.getText())) {
                        activity.option4View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerValue.contentEquals(activity.option5View.getText())) {
                        activity.option5View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                }
                // Padding is reapplied and all five options are disabled; no other controls change
                // in this branch.
                activity.applyOptionPadding();
                activity.option1View.setEnabled(false);
                activity.option2View.setEnabled(false);
                activity.option3View.setEnabled(false);
                activity.option4View.setEnabled(false);
                activity.option5View.setEnabled(false);
                return;
            }
            case 6: {
                ListenerHolder holder = (ListenerHolder) target;
                PurchaseRequest request = (PurchaseRequest) extra;
                // The purchase screen is reached through the holder's activity field. The product
                // id and payload come from the request passed as extra.
                JetonMagazasi activity = (JetonMagazasi) holder.activity;
                String id = request.productId;
                String token = request.payload;
                // When billingClient.isReady() is true, the purchase starts at once. Otherwise a new
                // client replaces the old one, and PurchaseCallback receives the product id and
                // token.
                if (activity.billingClient.isReady()) {
                    // Only this ready path stores the id in the static JetonMagazasi.productId
                    // before starting the purchase.
                    JetonMagazasi.productId = id;
                    activity.startPurchase(id, token);
                } else {
                    StoreOptions params = new StoreOptions(15);
                    StoreClientBuilder builder = new StoreClientBuilder(activity);
                    builder.options = params;
                    builder.listener = activity;
                    // The new client replaces activity.billingClient before it connects, so later
                    // taps check the new client's isReady().
                    activity.billingClient = builder.build();
                    activity.billingClient.startConnection(new PurchaseCallback(activity, id, token, 16, false));
                }
                return;
            }
            case 7: {
                // Tap on a chat message bubble. A popup menu opens only for messages the user
                // sent.
                ChatMessageAdapter adapter = (ChatMessageAdapter) target;
                MessageViewHolder holder = (MessageViewHolder) extra;
                // Position of the holder within the adapter it is bound to
                int adapterPosition = RecyclerView.NO_POSITION;
                // adapterPosition stays NO_POSITION unless all of these hold: holder.r and
                // holder.q are both set, holder.q has an adapter, holder.q.C(holder) gives a
                // position, and holder.r is that same adapter. Otherwise the tap does nothing.
                if (holder.r != null && holder.q != null) {
                    if (holder.q.getAdapter() != null) {
                        int position = holder.q.C(holder);
                        if (position != RecyclerView.NO_POSITION && holder.r == holder.q.getAdapter()) {
                            adapterPosition = position;
                        }
                    }
                }
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    Chat message = (Chat) adapter.messages.get(adapterPosition);
                    // A null sender, or one different from adapter.userName, gets no menu. For the
                    // user's own messages, the item handler receives the adapter and the resolved
                    // position.
                    if (message.getSender() != null && message.getSender().equals(adapter.userName)) {
                        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.bubbleView);
                        MenuInflater inflater = popupMenu.getMenuInflater();
                        inflater.inflate(R.menu.message_popup_menu_one, popupMenu.getMenu());
                        popupMenu.show();
                        popupMenu.setOnMenuItemClickListener(new MessageMenuClickListener(adapter, adapterPosition));
                    }
                }
                return;
            }
            case 8: {
                // Random exam answer tap. It follows the timed exam's flow but has no timer to
                // cancel, and wrong answers are saved with an empty subject.
                RandomExam activity = (RandomExam) target;
                TextView answerView = (TextView) extra;
                // The tag is read without a null check, and the letter is compared with answerText
                // as stored.
                String selected = answerView.getTag().toString();
                if (selected.equals(activity.answerText)) {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    activity.playSound("s_true");
                    PreferenceStore.record(activity.getApplicationContext(), activity.questionId, "+");
                    WrongQuestionStorage.removeItem(activity.getApplicationContext(), activity.questionId);
                    activity.refreshScores();
                } else {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_false));
                    activity.playSound("s_false");
                    PreferenceStore.record(activity.getApplicationContext(), activity.questionId, "-");
                    WrongQuestionStorage.saveItem(activity.getApplicationContext(), activity.questionList.get(activity.currentIndex), answerView.getTag().toString(), "");
                    activity.refreshScores();
                    if (activity.answerText.equals("A")) {
                        activity.option1View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerText.equals("B")) {
                        activity.option2View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerText.equals("C")) {
                        activity.option3View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerText.equals("D")) {
                        activity.option4View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                    if (activity.answerText.equals("E")) {
                        activity.option5View.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    }
                }
                // The chosen letter overwrites any earlier entry for this question id in
                // "answerdata", as in the timed exam.
                Context context = activity.getApplicationContext();
                String questionId = activity.questionId;
                SharedPreferences.Editor editor = context.getSharedPreferences("answerdata", Context.MODE_PRIVATE).edit();
                editor.putString(questionId, selected);
                editor.apply();
                activity.setOptionPadding();
                activity.option1View.setEnabled(false);
                activity.option2View.setEnabled(false);
                activity.option3View.setEnabled(false);
                activity.option4View.setEnabled(false);
                activity.option5View.setEnabled(false);
                // The two lifeline images become INVISIBLE and keep their space in the layout.
                activity.fiftyFiftyImage.setVisibility(View.INVISIBLE);
                activity.audienceImage.setVisibility(View.INVISIBLE);
                return;
            }
            case 9: {
                Reglog activity = (Reglog) target;
                LinearLayout buttonsContainer = (LinearLayout) extra;
                // The buttons are set to GONE before the guest registration request is queued, so
                // they can't be tapped again while it runs. The response goes to
                // LoginResponseHandler for this activity.
                buttonsContainer.setVisibility(View.GONE);
                RequestQueueProvider.get(activity.getApplicationContext())
                        .add(new ApiRequest(Request.Method.GET, "https://api.example/5/api/index2.php?get=regviaguest", new LoginResponseHandler(activity, 1), new Errors(25)));
                return;
            }
            case 10: {
                WheelState state = (WheelState) target;
                final List<String> prizeList = (List<String>) extra;
                // nextInt(size) picks an index from 0 to size-1, for example 0 to 7 for eight
                // prizes. An empty prize list makes nextInt throw IllegalArgumentException.
                state.selectedIndex = new Random().nextInt(prizeList.size());
                LuckyWheel wheel = (LuckyWheel) state.wheel;
                // setTarget and rotateWheelTo both receive the index that was stored in selectedIndex.
                wheel.setTarget(state.selectedIndex);
                wheel.rotateWheelTo(state.selectedIndex);
                return;
            }
            case 11: {
                // Opens the test creator to practise the lesson taken from lessonInfo.
                WrongQuestionsActivity activity = (WrongQuestionsActivity) target;
                LessonInfo lessonInfo = (LessonInfo) extra;
                Intent intent = new Intent(activity, AiTestCreatorActivity.class);
                String lesson = lessonInfo.getLessonName();
                // The lesson extra is added only when the name differs from the literal compared
                // here; otherwise the intent carries just the topic and the count.
                if (!"Kar\u0131\u015f\u0131k".equals(lesson)) {
                    intent.putExtra("lesson", lesson);
                }
                String subjectCode = lessonInfo.subjectCode;
                String topic = "Yanlış yaptığım sorulara benzer tekrar";
                // The topic text is chosen by subject code, and an unknown or null code keeps the
                // general default. This branch uses the "topic" key, while the category branch
                // uses "topic_hint".
                if ("math".equals(subjectCode)) {
                    topic = "Yanlış yaptığım matematik konuları";
                } else if ("turkish".equals(subjectCode)) {
                    topic = "Yanlış yaptığım Türkçe konuları";
                } else if ("science".equals(subjectCode)) {
                    topic = "Yanlış yaptığım fen konuları";
                } else if ("social".equals(subjectCode)) {
                    topic = "Yanlış yaptığım sosyal bilgiler konuları";
                } else if ("english".equals(subjectCode)) {
                    topic = "Yanlış yaptığım İngilizce konuları";
                }
                intent.putExtra("topic", topic);
                intent.putExtra("count", "10");
                activity.startActivity(intent);
                return;
            }
            default: {
                // Covers every kind not listed above: an answer tap while reviewing the
                // wrong-question list.
                WrongQuestionsActivity activity = (WrongQuestionsActivity) target;
                TextView answerView = (TextView) extra;
                // An empty list returns before currentIndex is used.
                if (activity.wrongQuestions.isEmpty()) {
                    return;
                }
                CategoryQuestions question = activity.wrongQuestions.get(activity.currentIndex);
                String selected = answerView.getTag().toString();
                // The tag letter is compared with the model's answer. On a match, the options are
                // disabled, the hint is shown, "daily_wrong_fixed" is logged, and
                // deleteCurrentQuestion removes the question.
                if (selected.equals(question.getAnswer())) {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_true));
                    answerView.setTextColor(activity.getResources().getColor(R.color.white));
                    activity.option1View.setEnabled(false);
                    activity.option2View.setEnabled(false);
                    activity.option3View.setEnabled(false);
                    activity.option4View.setEnabled(false);
                    activity.option5View.setEnabled(false);
                    activity.reviewHintView.setText("Harika! Do\u011fru cevap " + question.getAnswer() + ". Bu soru defterden \u00e7\u0131kar\u0131l\u0131yor.");
                    activity.reviewHintView.setVisibility(View.VISIBLE);
                    Assertions.logEvent(1, activity, "daily_wrong_fixed");
                    activity.deleteCurrentQuestion("Harika! Do\u011fru yapt\u0131n, bu soru defterden \u00e7\u0131kt\u0131.");
                } else {
                    answerView.setBackground(activity.getDrawable(R.drawable.oval_opt_false));
                    answerView.setTextColor(activity.getResources().getColor(R.color.white));
                    String correct = question.getAnswer();
                    if ("A".equals(correct)) {
                        activity.markOptionCorrect(activity.option1View);
                    }
                    if ("B".equals(correct)) {
                        activity.markOptionCorrect(activity.option2View);
                    }
                    if ("C".equals(correct)) {
                        activity.markOptionCorrect(activity.option3View);
                    }
                    if ("D".equals(correct)) {
                        activity.markOptionCorrect(activity.option4View);
                    }
                    if ("E".equals(correct)) {
                        activity.markOptionCorrect(activity.option5View);
                    }
                    // A wrong retry marks the correct option, then saves the question again with
                    // the new choice and an empty subject. The options are disabled, and a toast
                    // appears next to the hint.
                    WrongQuestionStorage.saveItem(activity, question, selected, "");
                    activity.option1View.setEnabled(false);
                    activity.option2View.setEnabled(false);
                    activity.option3View.setEnabled(false);
                    activity.option4View.setEnabled(false);
                    activity.option5View.setEnabled(false);
                    activity.reviewHintView.setText("Se\u00e7ti\u011fin cevap " + selected + ", do\u011fru cevap " + question.getAnswer() + ". Sorudaki anahtar bilgiyi bulup do\u011fru se\u00e7ene\u011fi di\u011ferlerinden ay\u0131rmaya \u00e7al\u0131\u015f.");
                    activity.reviewHintView.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "Bir daha deneyelim. Do\u011fru cevap i\u015faretlendi.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
