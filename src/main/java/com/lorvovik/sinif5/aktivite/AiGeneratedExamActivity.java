/*
 * Runs a four-option quiz over a JSON array of question objects, each with a "question" HTML
 * string and an "options" object keyed A to D. onCreate resolves the title and question JSON,
 * binds the buttons, and either shows an error state or calls showQuestion for the first question.
 * The fields questionIndex, answered, correctCount and wrongCount are public and shared with the
 * click listeners. showQuestion clears answered, and goNext refuses to advance until something
 * sets it back to true. goNext then either moves questionIndex forward and redraws, or finishes
 * the screen on the last question.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvovik.sinif5.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.AiExamClickListener;
import unnamed.ExamSession;
import unnamed.ExamSessionStore;
import unnamed.HistoryStorage;

public class AiGeneratedExamActivity extends BaseActivity {
    public TextView titleView, counterView, nextButton, resultHint, explanationView;
    public TextView option1View, option2View, option3View, option4View;
    public WebView questionView;
    public LinearLayout solutionPanel;
    public JSONArray questions;
    /**
     * questionIndex is zero-based and only moves forward. correctCount and wrongCount are only
     * read here, for the counter line and the final toast.
     */
    public int questionIndex = 0, correctCount = 0, wrongCount = 0;
    public boolean answered = false;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_generated_exam);
        titleView = findViewById(R.id.exam_title);
        counterView = findViewById(R.id.question_counter);
        questionView = findViewById(R.id.question);
        option1View = findViewById(R.id.opt1); option2View = findViewById(R.id.opt2); option3View = findViewById(R.id.opt3); option4View = findViewById(R.id.opt4);
        nextButton = findViewById(R.id.next);
        resultHint = findViewById(R.id.result_hint);
        explanationView = findViewById(R.id.explanation);
        solutionPanel = findViewById(R.id.solution_panel);
        String title = getIntent().getStringExtra("title");
        String raw = getIntent().getStringExtra("questions");
        String sessionId = getIntent().getStringExtra("session_id");
        ExamSession session = null;
        // A stored session is only looked up for a non-blank id, and a present session overrides
        // both intent extras.
        if (sessionId != null && !sessionId.trim().isEmpty()) { session = (ExamSession) ExamSessionStore.sessions.get(sessionId); }
        if (session != null) { title = session.title; raw = session.questions; }
        else { org.json.JSONObject item = HistoryStorage.find(this, getIntent().getStringExtra("history_id")); if (item != null) { title = item.optString("title", title); raw = item.optString("questions", raw); } }
        if (title == null || title.trim().isEmpty()) title = "AI Test";
        titleView.setText(title);
        // A null or malformed JSON string yields an empty array, which leads to the error state
        // below instead of a crash.
        try { questions = new JSONArray(raw); } catch (Exception e) { questions = new JSONArray(); }
        findViewById(R.id.go_home).setOnClickListener(new AiExamClickListener(this,0));
        findViewById(R.id.go_categories).setOnClickListener(new AiExamClickListener(this,1));
        nextButton.setOnClickListener(new AiExamClickListener(this,2));
        // All four options share action code 0. The clicked view is passed along, and the letter
        // stored in its tag by setOption identifies the choice.
        option1View.setOnClickListener(new ActionClickListener(this,0,option1View));
        option2View.setOnClickListener(new ActionClickListener(this,0,option2View));
        option3View.setOnClickListener(new ActionClickListener(this,0,option3View));
        option4View.setOnClickListener(new ActionClickListener(this,0,option4View));
        // With no questions, the options are blanked and disabled. The next button is rebound to
        // code 3, and the early return keeps showQuestion from indexing an empty array.
        if (questions.length() == 0) {
            Toast.makeText(this, "AI testi okunamadı.", Toast.LENGTH_SHORT).show();
            counterView.setText("Test hazırlanamadı");
            questionView.loadDataWithBaseURL(null, "<html><body style='font-family:sans-serif;color:#263238;font-size:18px;line-height:1.45;'>AI cevabı test ekranına uygun okunamadı. Lütfen geri dönüp tekrar oluşturmayı dene.</body></html>", "text/html", "utf-8", null);
            setOption(option1View,"A",""); setOption(option2View,"B",""); setOption(option3View,"C",""); setOption(option4View,"D","");
            option1View.setEnabled(false); option2View.setEnabled(false); option3View.setEnabled(false); option4View.setEnabled(false);
            nextButton.setText("Geri Dön"); nextButton.setOnClickListener(new AiExamClickListener(this,3)); return;
        }
        showQuestion();
    }
    /**
     * Styles are reset before drawing, so highlighting from the previous answer never carries
     * over. A non-object entry is skipped by marking it answered and calling goNext, so a bad last
     * entry simply ends the test. The counter is 1-based, so index 2 of 10 shows "3 / 10". A
     * missing options object leaves every choice blank. The button reads "Bitir" only on the last
     * index.
     */
    public final void showQuestion(){ answered=false; solutionPanel.setVisibility(View.GONE); resetOptionStyle(option1View); resetOptionStyle(option2View); resetOptionStyle(option3View); resetOptionStyle(option4View); JSONObject question=questions.optJSONObject(questionIndex); if(question==null){answered=true; goNext(); return;} JSONObject options=question.optJSONObject("options"); counterView.setText((questionIndex+1)+" / "+questions.length()+"   Doğru: "+correctCount+"  Yanlış: "+wrongCount); questionView.loadDataWithBaseURL(null, "<html><body style='font-family:sans-serif;color:#263238;font-size:18px;line-height:1.45;'>"+question.optString("question")+"</body></html>", "text/html", "utf-8", null); setOption(option1View,"A",options==null?"":options.optString("A")); setOption(option2View,"B",options==null?"":options.optString("B")); setOption(option3View,"C",options==null?"":options.optString("C")); setOption(option4View,"D",options==null?"":options.optString("D")); nextButton.setText(questionIndex==questions.length()-1?"Bitir":"Sonraki"); }
    /**
     * The letter goes into the tag for answer matching, and the visible text becomes for example "
     * B) 12".
     */
    public static void setOption(TextView view,String letter,String text){ view.setTag(letter); view.setText("  "+letter+") "+text); }
    /**
     * The option is re-enabled and its default background and text color are restored for a fresh
     * question.
     */
    public final void resetOptionStyle(TextView view){ view.setEnabled(true); view.setBackground(getDrawable(R.drawable.ai_exam_option_bg)); view.setTextColor(getResources().getColor(R.color.btn_text)); }
    /**
     * With 5 questions, index 4 satisfies 4 >= 4, so the tally toast shows and the activity
     * finishes. An earlier index is incremented and redrawn instead.
     */
    public final void goNext(){ if(!answered){Toast.makeText(this,"Önce bir cevap seçelim.",Toast.LENGTH_SHORT).show(); return;} if(questionIndex>=questions.length()-1){Toast.makeText(this,"Test bitti. Doğru: "+correctCount+" Yanlış: "+wrongCount,Toast.LENGTH_LONG).show(); finish(); return;} questionIndex++; showQuestion(); }
}
