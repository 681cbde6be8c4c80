/*
 * Displays a finished test one question at a time for review. Each question shows its HTML, five
 * options, per-option answer percentages, the user's stored choice against the correct answer, and
 * a short solution text. onCreate picks one of two sources from the launching Intent: a random
 * review list read as JSON from shared preferences, or a test id used to queue a GET request
 * through RequestManager with a QuestionListCallback. showCurrentQuestion renders the questionList
 * entry at currentIndex into the shared view fields, and getOptionText reads the option fields it
 * has just set. The result counts carried in are only handed back to a result screen when the user
 * presses back.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.QuestionsList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ActivityLauncher;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.Errors;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.QuestionListCallback;
import unnamed.RequestManager;
import unnamed.SolutionClickListener;
import unnamed.TextRequest;

public class ListQuestions extends BaseActivity {

    /**
     * Used as zero throughout: the starting question index, the loop start, the fallback count and
     * the code given to the wrong button listener.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Name of the shared preferences file in which each question id maps to the option letter the
     * user picked; showCurrentQuestion reads it to mark the chosen option.
     */
    private static final String ANSWER_DATA = "answerdata";
    public ImageView wrongButton;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView adsImage;
    public ImageView favImage;
    public WebView questionView;
    public TextView opt1View;
    public TextView opt2View;
    public TextView opt3View;
    public TextView opt4View;
    public TextView opt5View;
    public TextView solutionTitleView;
    public TextView solutionSummaryView;
    public TextView solutionAiButton;
    public LinearLayout optLayout1;
    public LinearLayout optLayout2;
    public LinearLayout optLayout3;
    public LinearLayout optLayout4;
    public LinearLayout optLayout5;
    public LinearLayout solutionPanel;

    /**
     * The current question's HTML and option texts, copied from questionList on every call to
     * showCurrentQuestion.
     */
    public String questionHtml;

    public String opt1Text;

    public String opt2Text;

    public String opt3Text;

    public String opt4Text;

    public String opt5Text;

    /**
     * Correct option letter of the current question; it is compared as a plain string against the
     * stored user answer, so case and spacing must match exactly.
     */
    public String answer;

    /**
     * Questions in display order; it stays null if the Intent matches neither branch of onCreate.
     */
    public ArrayList<QuestionsList> questionList;

    public String testId;

    /**
     * Correct, wrong and blank totals from the Intent extras ds, ys and bos; they are only passed
     * on when back is pressed.
     */
    public String correctCount;

    public String wrongCount;

    public String blankCount;

    /**
     * Index into questionList of the question on screen; showCurrentQuestion calls get on it, so
     * it must lie inside the list's range.
     */
    public int currentIndex = DEFAULT_VALUE;

    public String questionId;

    /**
     * Flags of the current question; only the exact value "1" counts as set.
     */
    public String adsFlag;

    public String favFlag;

    /**
     * Point value from the Intent extra point, passed on unchanged on back press.
     */
    public String pointValue;

    /**
     * Answer counts per option for the current question, parsed from the C1 to C5 strings; a value
     * that fails to parse becomes 0.
     */
    public Integer count1;
    public Integer count2;
    public Integer count3;
    public Integer count4;
    public Integer count5;

    /**
     * Percentage labels, one per option in the same order as opt1View to opt5View.
     */
    public TextView percent1View;
    public TextView percent2View;
    public TextView percent3View;
    public TextView percent4View;
    public TextView percent5View;

    /**
     * True when the Intent carries random_review; it chooses the preferences source in onCreate
     * and RandomExamResult instead of ExamResult on back press.
     */
    public boolean randomReviewFlag = false;
    public String category;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listquestions);
        // Initialised before the test branch below reads apicode through PreferenceStore.
        PreferenceStore.init(getApplicationContext());

        //Layout öğeleri
        questionView = (WebView) findViewById(R.id.question);
        opt1View = (TextView) findViewById(R.id.opt1);
        opt2View = (TextView) findViewById(R.id.opt2);
        opt3View = (TextView) findViewById(R.id.opt3);
        opt4View = (TextView) findViewById(R.id.opt4);
        opt5View = (TextView) findViewById(R.id.opt5);

        percent1View = (TextView) findViewById(R.id.c1);
        percent2View = (TextView) findViewById(R.id.c2);
        percent3View = (TextView) findViewById(R.id.c3);
        percent4View = (TextView) findViewById(R.id.c4);
        percent5View = (TextView) findViewById(R.id.c5);
        solutionTitleView = (TextView) findViewById(R.id.solution_title);
        solutionSummaryView = (TextView) findViewById(R.id.solution_summary);
        solutionAiButton = (TextView) findViewById(R.id.solution_ai);

        optLayout1 = (LinearLayout) findViewById(R.id.ll_opt1);
        optLayout2 = (LinearLayout) findViewById(R.id.ll_opt2);
        optLayout3 = (LinearLayout) findViewById(R.id.ll_opt3);
        optLayout4 = (LinearLayout) findViewById(R.id.ll_opt4);
        optLayout5 = (LinearLayout) findViewById(R.id.ll_opt5);
        solutionPanel = (LinearLayout) findViewById(R.id.solution_panel);

        wrongButton = (ImageView) findViewById(R.id.exam_wrong);
        previousButton = (ImageView) findViewById(R.id.exam_previous);
        nextButton = (ImageView) findViewById(R.id.exam_next);
        adsImage = (ImageView) findViewById(R.id.exam_ads);
        favImage = (ImageView) findViewById(R.id.favimg);


        opt1View.setTypeface(FontProvider.regular(getApplicationContext()));
        opt2View.setTypeface(FontProvider.regular(getApplicationContext()));
        opt3View.setTypeface(FontProvider.regular(getApplicationContext()));
        opt4View.setTypeface(FontProvider.regular(getApplicationContext()));
        opt5View.setTypeface(FontProvider.regular(getApplicationContext()));
        solutionTitleView.setTypeface(FontProvider.regular(getApplicationContext()));
        solutionSummaryView.setTypeface(FontProvider.regular(getApplicationContext()));
        solutionAiButton.setTypeface(FontProvider.regular(getApplicationContext()));

        // Question bodies are loaded as HTML strings, and utf-8 is set as the default encoding for
        // that text.
        questionView.getSettings().setJavaScriptEnabled(true);
        questionView.getSettings().setLoadWithOverviewMode(true);
        questionView.getSettings().setDefaultTextEncodingName("utf-8");

        Intent intent = getIntent();


        // Only the presence of random_review is checked, not its value. The random branch also
        // needs all six other extras; otherwise control falls to the test id branch, and if that
        // lacks a key too, nothing is loaded and no listeners are attached.
        randomReviewFlag = intent.hasExtra("random_review");
        if (randomReviewFlag && intent.hasExtra("saniye") && intent.hasExtra("ds") && intent.hasExtra("ys") && intent.hasExtra("bos") && intent.hasExtra("cat") && intent.hasExtra("point")) {


            correctCount = intent.getStringExtra("ds");
            wrongCount = intent.getStringExtra("ys");
            blankCount = intent.getStringExtra("bos");
            category = intent.getStringExtra("cat");
            pointValue = intent.getStringExtra("point");

            intent.getStringExtra("saniye");
            // A missing items key yields "[]", so parsing succeeds and produces an empty list.
            SharedPreferences prefs = getApplicationContext()
                    .getSharedPreferences("random_question_review", Context.MODE_PRIVATE);
            ArrayList<QuestionsList> parsedList = new ArrayList<>();
            String jsonList = prefs.getString("items", "[]");

            try {
                JSONArray items = new JSONArray(jsonList);
                // Missing ads and fav default to "0", other missing fields become empty strings
                // through optString. The counts are forced to "0", so the percentage labels stay
                // blank for these questions.
                for (int i = DEFAULT_VALUE; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    QuestionsList question = new QuestionsList();
                    question.setId(item.optString("id"));
                    question.setQuestion(item.optString("question"));
                    question.setAnswer(item.optString("answer"));
                    question.setAds(item.optString("ads", "0"));
                    question.setOpt1(item.optString("opt1"));
                    question.setOpt2(item.optString("opt2"));
                    question.setOpt3(item.optString("opt3"));
                    question.setOpt4(item.optString("opt4"));
                    question.setOpt5(item.optString("opt5"));
                    question.setC1("0");
                    question.setC2("0");
                    question.setC3("0");
                    question.setC4("0");
                    question.setC5("0");
                    question.setFav(item.optString("fav", "0"));
                    parsedList.add(question);
                }
            } catch (Exception e) {
                // Sessiz fallback, o ana kadar okunan sorular aşağıda kullanılır
            }

            questionList = parsedList;

            // An empty list renders nothing and leaves the buttons without listeners, since
            // showCurrentQuestion would throw on get(0).
            if (!questionList.isEmpty()) {
                showCurrentQuestion();
                setupListeners();
            }
        } else if (intent.hasExtra("saniye") && intent.hasExtra("ds") && intent.hasExtra("ys") && intent.hasExtra("bos") && intent.hasExtra("tid") && intent.hasExtra("point")) {
            // This branch needs tid in place of cat; both branches read the same count extras.
            correctCount = intent.getStringExtra("ds");
            wrongCount = intent.getStringExtra("ys");
            blankCount = intent.getStringExtra("bos");
            testId = intent.getStringExtra("tid");
            pointValue = intent.getStringExtra("point");

            intent.getStringExtra("saniye");

            // The list is created empty before the request is queued, so it is not null in this
            // branch.
            questionList = new ArrayList<>();
            RequestManager manager = RequestManager.getInstance(getApplicationContext());
            // The URL combines the listquestions endpoint name, the stored apicode and the test id
            // passed as the id parameter.
            String url = ApiUrls.buildUrlWithParams("listquestions", PreferenceStore.read(getApplicationContext(), "apicode"), "id", testId);
            manager.add(new TextRequest(Request.Method.GET, url, new QuestionListCallback(this,1), new Errors(5)));
            setupListeners();
        }
    }

    /**
     * Renders the question at currentIndex. Every view is reset to the neutral style first,
     * because the same views serve every question, and then the stored and correct answers are
     * applied on top.
     */
    public final void showCurrentQuestion() {
        // The tag marks the last question. With 3 questions, index 2 gives 2 + 1 >= 3 and the tag
        // becomes "Bitir", while indexes 0 and 1 get "İleri".
        if (currentIndex + 1 >= questionList.size()) {
            nextButton.setTag("Bitir");
        } else {
            nextButton.setTag("İleri");
        }
        questionHtml = questionList.get(currentIndex).getQuestion();
        opt1Text = questionList.get(currentIndex).getOpt1();
        opt2Text = questionList.get(currentIndex).getOpt2();
        opt3Text = questionList.get(currentIndex).getOpt3();
        opt4Text = questionList.get(currentIndex).getOpt4();
        opt5Text = questionList.get(currentIndex).getOpt5();
        answer = questionList.get(currentIndex).getAnswer();

        questionId = questionList.get(currentIndex).getId();
        adsFlag = questionList.get(currentIndex).getAds();
        favFlag = questionList.get(currentIndex).getFav();

        // Each count is parsed in its own try, so one bad or null value zeroes only its own
        // option.
        try {
            count1 = Integer.parseInt(questionList.get(currentIndex).getC1());
        } catch (Exception e) {
            count1 = DEFAULT_VALUE;
        }

        try {
            count2 = Integer.parseInt(questionList.get(currentIndex).getC2());
        } catch (Exception e) {
            count2 = DEFAULT_VALUE;
        }

        try {
            count3 = Integer.parseInt(questionList.get(currentIndex).getC3());
        } catch (Exception e) {
            count3 = DEFAULT_VALUE;
        }

        try {
            count4 = Integer.parseInt(questionList.get(currentIndex).getC4());
        } catch (Exception e) {
            count4 = DEFAULT_VALUE;
        }

        try {
            count5 = Integer.parseInt(questionList.get(currentIndex).getC5());
        } catch (Exception e) {
            count5 = DEFAULT_VALUE;
        }

        try {
            // Each percentage is its count times 100 over the total. For counts 3, 1, 0, 0, 0 the
            // total is 4 and multiple is 25.0, so the labels read %75.00, %25.00 and %0.00;
            // String.format uses the default locale, so the separator may be a comma.
            int totalCount = DEFAULT_VALUE + count1 + count2 + count3 + count4 + count5;
            // A zero total, as for every random review question, clears the labels instead of
            // dividing by zero.
            if (totalCount > DEFAULT_VALUE) {
                double multiple = 100.0 / Double.parseDouble(String.valueOf(totalCount));

                percent1View.setText("%" + String.format("%.2f", count1 * multiple));
                percent2View.setText("%" + String.format("%.2f", count2 * multiple));
                percent3View.setText("%" + String.format("%.2f", count3 * multiple));
                percent4View.setText("%" + String.format("%.2f", count4 * multiple));
                percent5View.setText("%" + String.format("%.2f", count5 * multiple));
            } else {
                percent1View.setText("");
                percent2View.setText("");
                percent3View.setText("");
                percent4View.setText("");
                percent5View.setText("");
            }
        } catch (Exception e) {
            percent1View.setText("");
            percent2View.setText("");
            percent3View.setText("");
            percent4View.setText("");
            percent5View.setText("");
        }

        opt1View.setText(opt1Text);
        opt2View.setText(opt2Text);
        opt3View.setText(opt3Text);
        opt4View.setText(opt4Text);
        opt5View.setText(opt5Text);
        questionView.loadDataWithBaseURL(null, questionHtml, "text/html", "utf-8", null);
        // Backgrounds and colours are reset before highlighting; without this, the previous
        // question's marks would stay on the reused views.
        optLayout1.setBackground(this.getDrawable(R.drawable.oval_exam_opt));
        optLayout2.setBackground(this.getDrawable(R.drawable.oval_exam_opt));
        optLayout3.setBackground(this.getDrawable(R.drawable.oval_exam_opt));
        optLayout4.setBackground(this.getDrawable(R.drawable.oval_exam_opt));
        optLayout5.setBackground(this.getDrawable(R.drawable.oval_exam_opt));
        opt1View.setTextColor(Color.parseColor("#3d3d3d"));
        percent1View.setTextColor(Color.parseColor("#3d3d3d"));
        opt2View.setTextColor(Color.parseColor("#3d3d3d"));
        percent2View.setTextColor(Color.parseColor("#3d3d3d"));
        opt3View.setTextColor(Color.parseColor("#3d3d3d"));
        percent3View.setTextColor(Color.parseColor("#3d3d3d"));
        opt4View.setTextColor(Color.parseColor("#3d3d3d"));
        percent4View.setTextColor(Color.parseColor("#3d3d3d"));
        opt5View.setTextColor(Color.parseColor("#3d3d3d"));
        percent5View.setTextColor(Color.parseColor("#3d3d3d"));

        // An option whose text is exactly eyoktur is made INVISIBLE, which keeps its space in the
        // layout so the other options do not move.
        if (opt1Text.equals("eyoktur")) {
            optLayout1.setVisibility(View.INVISIBLE);
        } else {
            optLayout1.setVisibility(View.VISIBLE);
        }
        if (opt2Text.equals("eyoktur")) {
            optLayout2.setVisibility(View.INVISIBLE);
        } else {
            optLayout2.setVisibility(View.VISIBLE);
        }
        if (opt3Text.equals("eyoktur")) {
            optLayout3.setVisibility(View.INVISIBLE);
        } else {
            optLayout3.setVisibility(View.VISIBLE);
        }
        if (opt4Text.equals("eyoktur")) {
            optLayout4.setVisibility(View.INVISIBLE);
        } else {
            optLayout4.setVisibility(View.VISIBLE);
        }
        if (opt5Text.equals("eyoktur")) {
            optLayout5.setVisibility(View.INVISIBLE);
        } else {
            optLayout5.setVisibility(View.VISIBLE);
        }

        // 15 dp is converted for the screen density; at density 2.0 that is 30 pixels on each
        // side.
        int pixels = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        opt1View.setPadding(pixels, pixels, pixels, pixels);
        opt2View.setPadding(pixels, pixels, pixels, pixels);
        opt3View.setPadding(pixels, pixels, pixels, pixels);
        opt4View.setPadding(pixels, pixels, pixels, pixels);
        opt5View.setPadding(pixels, pixels, pixels, pixels);


        // Only "1" shows the ads image or the remove-favourite drawable; any other value,
        // including an empty string, hides the image or shows the add drawable.
        if (adsFlag.equals("1")) {
            adsImage.setVisibility(View.VISIBLE);
        } else {
            adsImage.setVisibility(View.INVISIBLE);
        }

        if (favFlag.equals("1")) {
            favImage.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_remove));
        } else {
            favImage.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_add));
        }

        // The user's choice is looked up by question id. A missing entry gives an empty string,
        // which matches no letter below, so no tick is added.
        String userAnswer = getApplicationContext().getSharedPreferences(ANSWER_DATA, Context.MODE_PRIVATE).getString(questionId, "");
        if (userAnswer.equals("A")) {
            opt1View.setText(getString(R.string.listques_tick) + opt1Text);
        }
        if (userAnswer.equals("B")) {
            opt2View.setText(getString(R.string.listques_tick) + opt2Text);
        }
        if (userAnswer.equals("C")) {
            opt3View.setText(getString(R.string.listques_tick) + opt3Text);
        }
        if (userAnswer.equals("D")) {
            opt4View.setText(getString(R.string.listques_tick) + opt4Text);
        }
        if (userAnswer.equals("E")) {
            opt5View.setText(getString(R.string.listques_tick) + opt5Text);
        }

        // On a match, only the correct option gets the true background. Otherwise the chosen
        // option gets the false background and the correct one the true background; a blank answer
        // against a non-empty letter also lands here, so only the correct option is marked.
        if (userAnswer.equals(answer)) {
            if (answer.equals("A")) {
                opt1View.setTextColor(Color.WHITE);
                percent1View.setTextColor(Color.WHITE);
                optLayout1.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("B")) {
                opt2View.setTextColor(Color.WHITE);
                percent2View.setTextColor(Color.WHITE);
                optLayout2.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("C")) {
                opt3View.setTextColor(Color.WHITE);
                percent3View.setTextColor(Color.WHITE);
                optLayout3.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("D")) {
                opt4View.setTextColor(Color.WHITE);
                percent4View.setTextColor(Color.WHITE);
                optLayout4.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("E")) {
                opt5View.setTextColor(Color.WHITE);
                percent5View.setTextColor(Color.WHITE);
                optLayout5.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
        } else {
            if (userAnswer.equals("A")) {
                opt1View.setTextColor(Color.WHITE);
                percent1View.setTextColor(Color.WHITE);
                optLayout1.setBackground(this.getDrawable(R.drawable.oval_opt_false));
            }
            if (userAnswer.equals("B")) {
                opt2View.setTextColor(Color.WHITE);
                percent2View.setTextColor(Color.WHITE);
                optLayout2.setBackground(this.getDrawable(R.drawable.oval_opt_false));
            }
            if (userAnswer.equals("C")) {
                opt3View.setTextColor(Color.WHITE);
                percent3View.setTextColor(Color.WHITE);
                optLayout3.setBackground(this.getDrawable(R.drawable.oval_opt_false));
            }
            if (userAnswer.equals("D")) {
                opt4View.setTextColor(Color.WHITE);
                percent4View.setTextColor(Color.WHITE);
                optLayout4.setBackground(this.getDrawable(R.drawable.oval_opt_false));
            }
            if (userAnswer.equals("E")) {
                opt5View.setTextColor(Color.WHITE);
                percent5View.setTextColor(Color.WHITE);
                optLayout5.setBackground(this.getDrawable(R.drawable.oval_opt_false));
            }

            if (answer.equals("A")) {
                opt1View.setTextColor(Color.WHITE);
                percent1View.setTextColor(Color.WHITE);
                opt1View.setText(opt1Text);
                optLayout1.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("B")) {
                opt2View.setTextColor(Color.WHITE);
                percent2View.setTextColor(Color.WHITE);
                opt2View.setText(opt2Text);
                optLayout2.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("C")) {
                opt3View.setTextColor(Color.WHITE);
                percent3View.setTextColor(Color.WHITE);
                opt3View.setText(opt3Text);
                optLayout3.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("D")) {
                opt4View.setTextColor(Color.WHITE);
                percent4View.setTextColor(Color.WHITE);
                opt4View.setText(opt4Text);
                optLayout4.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
            if (answer.equals("E")) {
                opt5View.setTextColor(Color.WHITE);
                percent5View.setTextColor(Color.WHITE);
                opt5View.setText(opt5Text);
                optLayout5.setBackground(this.getDrawable(R.drawable.oval_opt_true));
            }
        }

        // The panel is checked for null before use. Its summary covers three cases in order:
        // correct, left blank, or a different letter.
        if (solutionPanel != null) {
            String correctText = getOptionText(answer);
            // Both texts are looked up by letter through the option fields, so this must run after
            // those fields are set above for the current question.
            String selectedText = userAnswer.isEmpty() ? "Boş bırakıldı" : getOptionText(userAnswer);
            boolean correct = userAnswer.equals(answer);

            if (correct) {
                solutionTitleView.setText("Kısa Çözüm");
                solutionSummaryView.setText("Doğru cevap " + answer + ". Bu soruda doğru şıkkı bulmuşsun. Aynı tür sorularda önce sorunun istediği bilgiyi belirle, sonra seçenekleri tek tek eleyerek ilerle.");
            } else if (userAnswer.isEmpty()) {
                solutionTitleView.setText("Kısa Çözüm");
                solutionSummaryView.setText("Bu soru boş bırakılmış. Doğru cevap " + answer + ". Önce sorudaki anahtar ifadeyi bul, sonra " + answer + " seçeneğinin neden daha uygun olduğunu seçeneklerle karşılaştır.");
            } else {
                solutionTitleView.setText("Kısa Çözüm");
                solutionSummaryView.setText("Sen " + userAnswer + " seçeneğini işaretlemişsin, doğru cevap " + answer + ". Yanlış seçeneğe takılmamak için sorunun istediği bilgiyi yeniden oku ve doğru seçeneği diğerlerinden ayıran ipucunu bul.");
            }

            // A new listener is attached on each render, so it carries the current question's
            // answers and not those of an earlier one.
            solutionAiButton.setOnClickListener(new SolutionClickListener(this, userAnswer, selectedText, correctText));
        }
    }

    /**
     * Maps a letter from A to E to the option text last stored by showCurrentQuestion; any other
     * string, including an empty one, returns "". A null argument throws on equals.
     */
    public final String getOptionText(String optionLabel) {
        if (optionLabel.equals("A")) {
            return opt1Text;
        }
        if (optionLabel.equals("B")) {
            return opt2Text;
        }
        if (optionLabel.equals("C")) {
            return opt3Text;
        }
        if (optionLabel.equals("D")) {
            return opt4Text;
        }
        if (optionLabel.equals("E")) {
            return opt5Text;
        }
        return "";
    }

    /**
     * Each control gets an ActionClickListener with its own code: 0 for the wrong button, 1 for
     * previous, 2 for next and 3 for the favourite image.
     */
    public final void setupListeners() {
        wrongButton.setOnClickListener(new ActionClickListener(this,DEFAULT_VALUE));
        previousButton.setOnClickListener(new ActionClickListener(this,1));
        nextButton.setOnClickListener(new ActionClickListener(this,2));
        favImage.setOnClickListener(new ActionClickListener(this,3));
    }



    /**
     * Back opens the result screen that matches the source used in onCreate, passing on the
     * carried counts and point value with saniye fixed to "0", then finishes this activity. If
     * building or starting that screen throws, MainActivity is launched instead.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (randomReviewFlag) {
                Intent resultIntent = new Intent(ListQuestions.this, RandomExamResult.class);
                resultIntent.putExtra("ds", String.valueOf(correctCount));
                resultIntent.putExtra("ys", String.valueOf(wrongCount));
                resultIntent.putExtra("bos", blankCount);
                resultIntent.putExtra("cat", category);
                resultIntent.putExtra("point", pointValue);
                resultIntent.putExtra("saniye", "0");
                startActivity(resultIntent);
                finish();
            } else {
                Intent resultIntent = new Intent(ListQuestions.this, ExamResult.class);
                resultIntent.putExtra("ds", String.valueOf(correctCount));
                resultIntent.putExtra("ys", String.valueOf(wrongCount));
                resultIntent.putExtra("bos", blankCount);
                resultIntent.putExtra("tid", testId);
                resultIntent.putExtra("point", pointValue);
                resultIntent.putExtra("saniye", "0");
                startActivity(resultIntent);
                finish();
            }
        } catch (Exception e) {
            ActivityLauncher.launch(ListQuestions.this, MainActivity.class);
        }
    }

}
