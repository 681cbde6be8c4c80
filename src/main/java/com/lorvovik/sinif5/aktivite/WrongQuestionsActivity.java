/*
 * Shows the saved wrong answers one question at a time and lets the user retry them. onCreate
 * copies the stored items into two parallel lists: wrongQuestions holds the questions and
 * selectedAnswers holds the answer the user first gave. currentIndex points into both lists, and
 * showQuestion redraws everything from that index. deleteCurrentQuestion drops an entry from
 * storage and from both lists but leaves the screen as it is; it sets currentRemoved, which tells
 * onClick that the list has shifted under currentIndex. The two lists must always be changed
 * together at the same index.
 */
package com.lorvovik.sinif5.aktivite;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.CategoryQuestions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.WrongQuestionStorage;

/**
 * The wrong-answer notebook ("Yanlışlarım"): the questions WrongQuestionStorage holds, newest
 * first, one at a time. Answering one right takes it out of the notebook; a wrong answer marks the
 * right option and keeps it. The AI button asks for a test on the notebook's main subject.
 */
public class WrongQuestionsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Same length and order as selectedAnswers; entry i of each list belongs to the same stored
     * item.
     */
    public ArrayList<CategoryQuestions> wrongQuestions = new ArrayList<>();
    /**
     * The answer text the user gave first, or an empty string when they left it blank.
     */
    public ArrayList<String> selectedAnswers = new ArrayList<>();
    /**
     * Index into both lists; showQuestion clamps it into range before using it.
     */
    public int currentIndex = 0;
    /** True after the shown question was taken out; the next move shows what now stands at currentIndex. */
    public boolean currentRemoved = false;
    public WebView questionView;
    public TextView option1View, option2View, option3View, option4View, option5View;
    public TextView reviewHintView, counterView, emptyView, aiButton;
    public View questionPanel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrongquestions);
        questionView = findViewById(R.id.question);
        option1View = findViewById(R.id.opt1);
        option2View = findViewById(R.id.opt2);
        option3View = findViewById(R.id.opt3);
        option4View = findViewById(R.id.opt4);
        option5View = findViewById(R.id.opt5);
        reviewHintView = findViewById(R.id.wrong_hint);
        counterView = findViewById(R.id.exam_ques_txt);
        emptyView = findViewById(R.id.wrong_empty);
        aiButton = findViewById(R.id.wrong_ai);
        questionPanel = findViewById(R.id.wrong_panel);
        questionView.getSettings().setJavaScriptEnabled(true);
        questionView.getSettings().setDefaultTextEncodingName("utf-8");
        TextView[] options = {option1View, option2View, option3View, option4View, option5View};
        for (TextView option : options) {
            // Every option gets its own ActionClickListener of kind 12 that carries that option's
            // view.
            option.setOnClickListener(new ActionClickListener(this, 12, option));
        }
        findViewById(R.id.bar_back).setOnClickListener(this);
        findViewById(R.id.exam_previous).setOnClickListener(this);
        findViewById(R.id.exam_next).setOnClickListener(this);
        // A JSON error or any other failure while reading leaves the notebook empty, so the empty
        // view is shown.
        try {
            JSONArray items = WrongQuestionStorage.loadItems(this);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                CategoryQuestions question = new CategoryQuestions();
                // optString gives an empty string for a missing key, so a malformed item still
                // loads with blank fields.
                question.setId(item.optString("id"));
                question.setQuestion(item.optString("question"));
                question.setOpt1(item.optString("opt1"));
                question.setOpt2(item.optString("opt2"));
                question.setOpt3(item.optString("opt3"));
                question.setOpt4(item.optString("opt4"));
                question.setOpt5(item.optString("opt5"));
                question.setAnswer(item.optString("answer"));
                question.setAds("0");
                question.setFav("0");
                wrongQuestions.add(question);
                selectedAnswers.add(item.optString("selected"));
            }
        } catch (Exception e) {
            wrongQuestions.clear();
        }
        // Runs once the lists are filled; with no items it goes straight to the empty state.
        showQuestion();
    }

    /** Back (key or bar) goes home, as the other screens the home menu opens do. */
    @Override
    public final void onBackPressed() {
        ActivityLauncher.launch(this, MainActivity.class);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bar_back) {
            onBackPressed();
            return;
        }
        // After a removal the next question has already slid into currentIndex, so "next" shows it
        // without moving. For example, with 3 questions, removing index 1 leaves the old third
        // question at index 1. "Previous" still steps back one.
        if (currentRemoved) {
            currentRemoved = false;
            if (id == R.id.exam_previous && currentIndex > 0) currentIndex--;
        } else if (id == R.id.exam_previous && currentIndex > 0) {
            currentIndex--;
        } else if (id == R.id.exam_next && currentIndex + 1 < wrongQuestions.size()) {
            currentIndex++;
        } else {
            return;
        }
        showQuestion();
    }

    public final void showQuestion() {
        // Keeps currentIndex in range after removals. When the list is empty, min(0, -1) gives -1
        // and max brings it back to 0. When the last item was removed, for example index 2 of a
        // list now 2 long, it becomes 1.
        currentIndex = Math.max(0, Math.min(currentIndex, wrongQuestions.size() - 1));
        // The AI listener is set again on every redraw, so it carries dominantSubject as it stands
        // now, even when the notebook is empty.
        aiButton.setOnClickListener(new ActionClickListener(this, 11, WrongQuestionStorage.dominantSubject(this).toLessonInfo()));
        if (wrongQuestions.isEmpty()) {
            questionPanel.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            counterView.setText("0 / 0");
            return;
        }
        questionPanel.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        CategoryQuestions question = wrongQuestions.get(currentIndex);
        counterView.setText((currentIndex + 1) + " / " + wrongQuestions.size());
        questionView.loadDataWithBaseURL(null, question.getQuestion(), "text/html", "utf-8", null);
        TextView[] options = {option1View, option2View, option3View, option4View, option5View};
        String[] texts = {question.getOpt1(), question.getOpt2(), question.getOpt3(), question.getOpt4(), question.getOpt5()};
        // Each option's enabled state, background and text colour are reset, because
        // markOptionCorrect leaves its styling on the view otherwise.
        for (int i = 0; i < 5; i++) {
            options[i].setText(texts[i]);
            options[i].setEnabled(true);
            options[i].setBackground(getDrawable(R.drawable.oval_exam_opt));
            options[i].setTextColor(Color.parseColor("#3d3d3d"));
            // Options holding the "eyoktur" marker are made invisible rather than gone, so the
            // rows keep their layout places.
            options[i].setVisibility("eyoktur".equals(texts[i]) ? View.INVISIBLE : View.VISIBLE);
        }
        // The hint shows the blank-answer text when nothing was chosen, otherwise the earlier
        // answer.
        String selected = selectedAnswers.get(currentIndex);
        reviewHintView.setText(selected.isEmpty() ? "Bu soruyu bo\u015f b\u0131rakm\u0131\u015ft\u0131n." : "\u00d6nceki cevab\u0131n: " + selected);
        reviewHintView.setVisibility(View.VISIBLE);
    }

    /** Takes the shown question out of the notebook; the screen keeps it until the user moves on. */
    public final void deleteCurrentQuestion(String message) {
        // The stored item is removed by its id first; the in-memory lists are then trimmed at the
        // same index to stay parallel.
        WrongQuestionStorage.removeItem(this, wrongQuestions.get(currentIndex).getId());
        wrongQuestions.remove(currentIndex);
        selectedAnswers.remove(currentIndex);
        currentRemoved = true;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Only an emptied notebook redraws at once; otherwise the answered question stays visible
        // until previous or next is tapped.
        if (wrongQuestions.isEmpty()) {
            showQuestion();
        }
    }

    /**
     * Only restyles the given view; nothing is reset here, and showQuestion clears it on the next
     * redraw.
     */
    public final void markOptionCorrect(TextView view) {
        view.setBackground(getDrawable(R.drawable.oval_opt_true));
        view.setTextColor(getResources().getColor(R.color.white));
    }
}
