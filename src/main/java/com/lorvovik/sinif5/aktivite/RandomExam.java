/*
 * Runs a timed random-question exam screen. onCreate checks a second inflated copy of the layout
 * for every required view, builds an ExamBinding from it and makes that copy the content view, so
 * every later findViewById resolves to the same views. It then queues a GET request for random
 * questions, using the category and limit taken from the Intent, and wires numbered click
 * listeners to the buttons, options and drawing tools. It also posts the first one-second delayed
 * action. showQuestion fills the question WebView and the five option views from questionList at
 * currentIndex. refreshScores counts "+" and "-" answers stored in preferences, and playSound
 * plays asset sounds when the sound preference is on.
 */
package com.lorvovik.sinif5.aktivite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.divyanshu.draw.widget.DrawView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.CategoryQuestions;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import unnamed.ActionClickListener;
import unnamed.ActivityLauncher;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.ColorPickerListener;
import unnamed.DelayedAction;
import unnamed.DialogCloseListener;
import unnamed.Errors;
import unnamed.ExamBinding;
import unnamed.ExamButtonClickListener;
import unnamed.ExamExitListener;
import unnamed.ExamResponseHandler;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.RequestQueueProvider;
import unnamed.SimpleClickListener;
import unnamed.ThemeUtils;

public class RandomExam extends BaseActivity implements ColorPickerListener {

    /**
     * Starting value of currentIndex, so the first question shown is questionList.get(0).
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Exam controls found in onCreate by id. They stay null if onCreate exits early or the Intent
     * lacks its extras, so the methods that touch them need the full onCreate path to have run.
     */
    public ImageView wrongButton, nextButton, adsImage, favImage, fiftyFiftyImage, backImage, exitImage, audienceImage;
    /**
     * The five option views labelled A to E, the correct and wrong counters, the "n / total"
     * question counter, and the joker count read from the "joker" preference.
     */
    public TextView option1View, option2View, option3View, option4View, option5View, trueTxt, falseTxt, questionCounterTxt, jokerCountTxt;
    /**
     * currentIndex is the zero-based position in questionList that showQuestion renders. plusCount
     * and minusCount are rebuilt from zero on each refreshScores call. secondsElapsed is set to 0
     * in onCreate just before the first delayed action is posted.
     */
    public int currentIndex = INITIAL_VALUE, pendingCount, plusCount = 0, minusCount = 0, secondsElapsed;
    /**
     * Questions for this exam. onCreate creates it empty just before queuing the request, so it
     * exists by the time the response handler runs.
     */
    public ArrayList<CategoryQuestions> questionList;
    public ArrayList optionList;
    /**
     * Per-question values that showQuestion copies from the current CategoryQuestions. categoryId
     * and limitValue come from the "cat" and "limit" Intent extras and become the "id" and "limit"
     * request parameters.
     */
    public String questionText, option1Text, option2Text, option3Text, option4Text, option5Text, answerText,
            adsFlag, favFlag, categoryId, questionId, limitValue;
    /**
     * Created at the end of the full onCreate path and used for the delayed action. It stays null
     * otherwise, which is why onDestroy wraps its use in a try.
     */
    public Handler handler;
    /**
     * At most one player is held at a time: playSound releases the old one before it creates a new
     * one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Descriptor of the sound asset most recently opened by playSound. It is closed as soon as the
     * player has taken its data source.
     */
    public AssetFileDescriptor afd;
    public WebView questionWebView;
    /**
     * Current drawing colour. It starts as palette_black in onCreate and is replaced through
     * setDrawColor.
     */
    public int drawColor;
    /**
     * Boxed joker values. Nothing in this class assigns them, so they are null until something
     * else sets them.
     */
    public Integer audienceJokerCost, fiftyFiftyJokerCost, jokerBalance;

    /**
     * Returns a uniform integer from 1 to 5 inclusive. nextInt((5 - 1) + 1) is nextInt(5), which
     * gives 0 to 4, and adding min gives 1 to 5. For example, a draw of 0 returns 1 and a draw of
     * 4 returns 5. A new Random is created on each call.
     */
    public static int randomOneToFive() {
        Random random = new Random();
        int min = 1;
        int max = 5;
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Callback from the colour picker. It keeps the chosen colour in drawColor and passes it to
     * the DrawView. It needs viewBinding, so it only works after onCreate has completed its
     * binding step.
     */
    @Override
    public final void setDrawColor(int color) {
        drawColor = color;
        viewBinding.drawView.setColor(color);
    }

    /**
     * Recounts the correct and wrong marks and shows them on the counters. Both counts are reset
     * first, so repeated calls never accumulate.
     */
    public final void refreshScores() {
        plusCount = 0;
        minusCount = 0;

        // Each entry in the "ansdata" preference file counts once by its value. A value of "+"
        // adds to plusCount, a value of "-" adds to minusCount, and any other value is ignored.
        // For example, the values "+", "-", "+" and "x" give 2 correct and 1 wrong.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ansdata", Context.MODE_PRIVATE);
        Map<String, ?> keys = pref.getAll();
        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            // The value is compared through toString(), so a stored String and any other stored
            // type whose text is exactly "+" or "-" both count.
            if (entry.getValue().toString().equals("+")) {
                plusCount++;
            }
            if (entry.getValue().toString().equals("-")) {
                minusCount++;
            }
        }
        // The counters show plain decimal numbers. An empty preference file shows "0" on both.
        falseTxt.setText(String.valueOf(minusCount));
        trueTxt.setText(String.valueOf(plusCount));
    }

    /**
     * Plays the asset named soundName with ".mp3" appended, so "x" opens "x.mp3". It does so only
     * when the "sound" preference is true, and that preference defaults to false when absent.
     */
    public final void playSound(String soundName) {
        if (PreferenceStore.getBoolean(getApplicationContext(), "sound", Boolean.FALSE)) {
            try {
                afd = getAssets().openFd(soundName.concat(".mp3"));
                // Releases the previous player before making a new one, so starting a second sound
                // stops the first and its resources are freed.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The descriptor can be closed right after setDataSource, because the player has
                // taken what it needs by then.
                afd.close();
                // prepare() is synchronous and runs on the calling thread before start().
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets a 15dp inner padding on all five options. For example, at a display density of 2.0 this
     * is 30px. Math.round keeps fractional densities from being truncated, so 15dp at density 1.5
     * gives 22.5, which rounds to 23px. showQuestion calls it for every question.
     */
    public final void setOptionPadding() {
        int options_padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0F, getResources().getDisplayMetrics()));
        option1View.setPadding(options_padding, options_padding, options_padding, options_padding);
        option2View.setPadding(options_padding, options_padding, options_padding, options_padding);
        option3View.setPadding(options_padding, options_padding, options_padding, options_padding);
        option4View.setPadding(options_padding, options_padding, options_padding, options_padding);
        option5View.setPadding(options_padding, options_padding, options_padding, options_padding);
    }


    /**
     * Renders the question at currentIndex. It needs questionList to be non-empty and currentIndex
     * to be a valid index. It also resets every per-question visual state, so nothing left over
     * from the previous question stays visible.
     */
    public final void showQuestion() {


        // The expression is evaluated left to right: currentIndex + 1 is added as integers before
        // it becomes a string. For example, index 2 of 10 shows "3 / 10", not "21 / 10".
        questionCounterTxt.setText(currentIndex + 1 + " / " + questionList.size());
        int questionNumber = currentIndex + 1;
        // The last question gets the "Bitir" tag: for 10 questions index 9 gives questionNumber 10.
        // The >= also matches an index past the end, though get below would throw there.
        if (questionNumber >= questionList.size()) {
            nextButton.setTag("Bitir");
        } else {
            nextButton.setTag("\u0130leri");
        }

        // Each value is copied into a field, so other methods can read the current question, its
        // answer, id and flags without indexing the list again.
        questionText = questionList.get(currentIndex).getQuestion();
        option1Text = questionList.get(currentIndex).getOpt1();
        option2Text = questionList.get(currentIndex).getOpt2();
        option3Text = questionList.get(currentIndex).getOpt3();
        option4Text = questionList.get(currentIndex).getOpt4();
        option5Text = questionList.get(currentIndex).getOpt5();
        answerText = questionList.get(currentIndex).getAnswer();
        questionId = questionList.get(currentIndex).getId();
        adsFlag = questionList.get(currentIndex).getAds();
        favFlag = questionList.get(currentIndex).getFav();

        // The letter prefixes follow the fixed order of the five options, A for opt1 through E for
        // opt5.
        option1View.setText("A) " + option1Text);
        option2View.setText("B) " + option2Text);
        option3View.setText("C) " + option3Text);
        option4View.setText("D) " + option4Text);
        option5View.setText("E) " + option5Text);

        // The question is loaded as inline HTML with no base URL. JavaScript was enabled on this
        // WebView in onCreate, so scripts inside the question HTML can run.
        questionWebView.loadDataWithBaseURL(null, questionText, "text/html", "utf-8", null);

        // The two WebView containers get fresh layout params on every question, so each starts
        // full width and wraps its content. The outer one also gets a 30dp side margin and a 5dp
        // top margin.
        LinearLayout webviewLayout = (LinearLayout) findViewById(R.id.webviewll);
        LinearLayout webviewLayout1 = (LinearLayout) findViewById(R.id.webviewll1);
        LinearLayout.LayoutParams webviewLayout1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        webviewLayout1.setLayoutParams(webviewLayout1Params);

        LinearLayout.LayoutParams webviewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These dp values are converted with an int cast, which truncates. For example, 30dp at
        // density 1.5 is exactly 45px, while 5dp at density 1.5 gives 7.5 and becomes 7px.
        int sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        webviewLayoutParams.setMargins(sideMargin, topMargin, sideMargin, 0);
        webviewLayout.setLayoutParams(webviewLayoutParams);

        // The WebView itself gets a 10dp margin on all four sides.
        LinearLayout.LayoutParams questionViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int questionLeftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int questionTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int questionRightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int questionBottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        questionViewParams.setMargins(questionLeftMargin, questionTopMargin, questionRightMargin, questionBottomMargin);
        questionWebView.setLayoutParams(questionViewParams);
        // A 150dp minimum height keeps the question area from collapsing when the HTML is short.
        int webviewMinimumHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        webviewLayout.setMinimumHeight(webviewMinimumHeight);


        // Both jokers are shown again for every new question, whatever was done to them while the
        // previous question was open.
        fiftyFiftyImage.setVisibility(View.VISIBLE);
        audienceImage.setVisibility(View.VISIBLE);

        // Options are enabled again and given the default oval background, so each question starts
        // from the same clickable, unmarked state whatever happened to them while the last one was
        // answered.
        option1View.setEnabled(true);
        option2View.setEnabled(true);
        option3View.setEnabled(true);
        option4View.setEnabled(true);
        option5View.setEnabled(true);

        option1View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        option2View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        option3View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        option4View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        option5View.setBackground(getDrawable(R.drawable.oval_exam_opt));

        // The literal "eyoktur" marks an unused option. INVISIBLE rather than GONE keeps its space
        // in the layout, so the other options do not move. Any other text, including an empty
        // string, shows the option.
        if (option1Text.equals("eyoktur")) {
            option1View.setVisibility(View.INVISIBLE);
        } else {
            option1View.setVisibility(View.VISIBLE);
        }
        if (option2Text.equals("eyoktur")) {
            option2View.setVisibility(View.INVISIBLE);
        } else {
            option2View.setVisibility(View.VISIBLE);
        }
        if (option3Text.equals("eyoktur")) {
            option3View.setVisibility(View.INVISIBLE);
        } else {
            option3View.setVisibility(View.VISIBLE);
        }
        if (option4Text.equals("eyoktur")) {
            option4View.setVisibility(View.INVISIBLE);
        } else {
            option4View.setVisibility(View.VISIBLE);
        }
        if (option5Text.equals("eyoktur")) {
            option5View.setVisibility(View.INVISIBLE);
        } else {
            option5View.setVisibility(View.VISIBLE);
        }

        // Padding is set again after the background change, because setting a background drawable
        // can replace the view's padding.
        setOptionPadding();

        // Only the exact string "1" shows the ads marker. Any other value hides it.
        if (adsFlag.equals("1")) {
            adsImage.setVisibility(View.VISIBLE);
        } else {
            adsImage.setVisibility(View.INVISIBLE);
        }

        // A "1" fav flag means the question is already a favourite, so the icon offers removal.
        // Any other value offers adding it.
        if (favFlag.equals("1")) {
            favImage.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_remove));
        } else {
            favImage.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_add));
        }

        // When sound is on, any player still running from the previous question is stopped and
        // released, so its sound does not carry over. Errors from a player that is already stopped
        // or released are ignored.
        if (PreferenceStore.getBoolean(getApplicationContext(), "sound", Boolean.FALSE)) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Holds the views checked in onCreate. It is null until the full check path succeeds.
     */
    public ExamBinding viewBinding;

    /**
     * Back does not leave directly. A dialog asks for confirmation: the positive button, labelled
     * exam_no, uses DialogCloseListener code 12, and the negative button, labelled exam_ok, hands
     * control to ExamExitListener with this activity.
     */
    @Override
    public final void onBackPressed() {
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setMessage(getString(R.string.exam_alert))
                .setPositiveButton(getText(R.string.exam_no), new DialogCloseListener(12))
                .setNegativeButton(getText(R.string.exam_ok), new ExamExitListener(this,0))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The first setContentView is replaced further down by the checked copy, but only if every
        // required view is found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rndexam);
        // A separate copy of the layout is inflated here. Its views are searched and bound, and it
        // later becomes the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_rndexam, null, false);

        // Bind the inflated layout; the id of the first missing view is reported below
        int id = R.id.drawClear;
        // Each check stores its id before looking it up, so when a lookup returns null the nesting
        // falls through to the failure call and the message names the first missing view. The
        // order of the checks sets which missing view is reported.
        ImageView clearButton = (ImageView) ThemeUtils.findChildWithId(root, id);
        if (clearButton != null) {
            id = R.id.drawColor;
            ImageView colorButton = (ImageView) ThemeUtils.findChildWithId(root, id);
            if (colorButton != null) {
                id = R.id.drawLayout;
                LinearLayout drawLayoutButton = (LinearLayout) ThemeUtils.findChildWithId(root, id);
                if (drawLayoutButton != null) {
                    id = R.id.drawRedo;
                    ImageView redoButton = (ImageView) ThemeUtils.findChildWithId(root, id);
                    if (redoButton != null) {
                        id = R.id.drawSize;
                        ImageView sizeButton = (ImageView) ThemeUtils.findChildWithId(root, id);
                        if (sizeButton != null) {
                            id = R.id.drawUndo;
                            ImageView undoButton = (ImageView) ThemeUtils.findChildWithId(root, id);
                            if (undoButton != null) {
                                id = R.id.draw_view;
                                DrawView drawView = (DrawView) ThemeUtils.findChildWithId(root, id);
                                if (drawView != null) {
                                    id = R.id.drawVsbl;
                                    FloatingActionButton visibilityButton = (FloatingActionButton) ThemeUtils.findChildWithId(root, id);
                                    if (visibilityButton != null) {
                                        id = R.id.exam_5050;
                                        if (ThemeUtils.findChildWithId(root, id) != null) {
                                            id = R.id.exam_ads;
                                            if (ThemeUtils.findChildWithId(root, id) != null) {
                                                id = R.id.exam_back;
                                                if (ThemeUtils.findChildWithId(root, id) != null) {
                                                    id = R.id.exam_false_txt;
                                                    if (ThemeUtils.findChildWithId(root, id) != null) {
                                                        id = R.id.exam_next;
                                                        if (ThemeUtils.findChildWithId(root, id) != null) {
                                                            id = R.id.exam_ques_txt;
                                                            if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                id = R.id.exam_seyirci;
                                                                if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                    id = R.id.exam_true_txt;
                                                                    if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                        id = R.id.exam_wrong;
                                                                        if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                            id = R.id.exitexam;
                                                                            if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                id = R.id.favimg;
                                                                                if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                    id = R.id.jokerParentLayout;
                                                                                    if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                        id = R.id.jokersayisi;
                                                                                        if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                            id = R.id.opt1;
                                                                                            if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                                id = R.id.opt2;
                                                                                                if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                                    id = R.id.opt3;
                                                                                                    if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                                        id = R.id.opt4;
                                                                                                        if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                                            id = R.id.opt5;
                                                                                                            if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                                                id = R.id.question;
                                                                                                                WebView questionView = (WebView) ThemeUtils.findChildWithId(root, id);
                                                                                                                if (questionView != null) {
                                                                                                                    id = R.id.sizeLayout;
                                                                                                                    LinearLayout allSizes = (LinearLayout) ThemeUtils.findChildWithId(root, id);
                                                                                                                    if (allSizes != null) {
                                                                                                                        id = R.id.title;
                                                                                                                        TextView titleTextView = (TextView) ThemeUtils.findChildWithId(root, id);
                                                                                                                        if (titleTextView != null) {
                                                                                                                            id = R.id.webviewll;
                                                                                                                            if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                                                                id = R.id.webviewll1;
                                                                                                                                if (ThemeUtils.findChildWithId(root, id) != null) {
                                                                                                                                    // Built only after all of the checks have passed, so
                                                                                                                                    // no field of the binding is null.
                                                                                                                                    viewBinding = new ExamBinding((RelativeLayout) root, clearButton, colorButton, drawLayoutButton, redoButton, sizeButton, undoButton, drawView, visibilityButton, questionView, allSizes, titleTextView);
                                                                                                                                    // From here the inflated copy is the content view.
                                                                                                                                    // The findViewById calls below therefore return the
                                                                                                                                    // same instances the binding holds.
                                                                                                                                    setContentView(root);

                                                                                                                                    // Empties the "answerdata" preference file, so marks
                                                                                                                                    // from an earlier exam do not carry into this one.
                                                                                                                                    SharedPreferences pref = getApplicationContext().getSharedPreferences("answerdata", Context.MODE_PRIVATE);
                                                                                                                                    SharedPreferences.Editor editor = pref.edit();
                                                                                                                                    editor.clear().apply();

                                                                                                                                    // Prepared before the PreferenceStore.getString
                                                                                                                                    // calls below for "joker" and "apicode".
                                                                                                                                    PreferenceStore.prepare(getApplicationContext());

                                                                                                                                    questionWebView = findViewById(R.id.question);
                                                                                                                                    option1View = findViewById(R.id.opt1);
                                                                                                                                    option2View = findViewById(R.id.opt2);
                                                                                                                                    option3View = findViewById(R.id.opt3);
                                                                                                                                    option4View = findViewById(R.id.opt4);
                                                                                                                                    option5View = findViewById(R.id.opt5);
                                                                                                                                    trueTxt = findViewById(R.id.exam_true_txt);
                                                                                                                                    falseTxt = findViewById(R.id.exam_false_txt);

                                                                                                                                    questionCounterTxt = findViewById(R.id.exam_ques_txt);
                                                                                                                                    jokerCountTxt = findViewById(R.id.jokersayisi);
                                                                                                                                    wrongButton = findViewById(R.id.exam_wrong);
                                                                                                                                    nextButton = findViewById(R.id.exam_next);
                                                                                                                                    adsImage = findViewById(R.id.exam_ads);
                                                                                                                                    favImage = findViewById(R.id.favimg);
                                                                                                                                    fiftyFiftyImage = findViewById(R.id.exam_5050);
                                                                                                                                    audienceImage = findViewById(R.id.exam_seyirci);
                                                                                                                                    backImage = findViewById(R.id.exam_back);
                                                                                                                                    exitImage = findViewById(R.id.exitexam);

                                                                                                                                    // The counter uses its own asset font. The score
                                                                                                                                    // counters, options and joker count share the font
                                                                                                                                    // from FontProvider.
                                                                                                                                    questionCounterTxt.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "BookItalic.ttf"));

                                                                                                                                    Typeface typeface = FontProvider.getTypeface(getApplicationContext());
                                                                                                                                    falseTxt.setTypeface(typeface);
                                                                                                                                    trueTxt.setTypeface(typeface);
                                                                                                                                    option1View.setTypeface(typeface);
                                                                                                                                    option2View.setTypeface(typeface);
                                                                                                                                    option3View.setTypeface(typeface);
                                                                                                                                    option4View.setTypeface(typeface);
                                                                                                                                    option5View.setTypeface(typeface);
                                                                                                                                    jokerCountTxt.setTypeface(typeface);

                                                                                                                                    // JavaScript must stay enabled for any script inside
                                                                                                                                    // the question HTML, and utf-8 matches the encoding
                                                                                                                                    // passed in showQuestion.
                                                                                                                                    questionWebView.getSettings().setJavaScriptEnabled(true);
                                                                                                                                    questionWebView.getSettings().setLoadWithOverviewMode(true);
                                                                                                                                    questionWebView.getSettings().setDefaultTextEncodingName("utf-8");

                                                                                                                                    // The joker count is shown exactly as stored in the
                                                                                                                                    // "joker" preference.
                                                                                                                                    jokerCountTxt.setText(PreferenceStore.getString(getApplicationContext(), "joker"));

                                                                                                                                    Intent intent = getIntent();

                                                                                                                                    // The exam only starts when both "limit" and "cat"
                                                                                                                                    // are present. If either is missing, the activity
                                                                                                                                    // opens RandomCategories instead.
                                                                                                                                    if (intent.hasExtra("limit") && intent.hasExtra("cat")) {
                                                                                                                                        limitValue = intent.getStringExtra("limit");
                                                                                                                                        categoryId = intent.getStringExtra("cat");

                                                                                                                                        questionList = new ArrayList<>();

                                                                                                                                        // Queues one GET request to "rndquestions" with the
                                                                                                                                        // stored "apicode" and the limit and category as the
                                                                                                                                        // "limit" and "id" parameters. Responses go to
                                                                                                                                        // ExamResponseHandler code 0 and failures to Errors
                                                                                                                                        // code 17.
                                                                                                                                        RequestQueueProvider.getInstance(getApplicationContext())
                                                                                                                                                .add(new ApiRequest(Request.Method.GET,
                                                                                                                                                        ApiUrls.buildUrlWithParams("rndquestions", PreferenceStore.getString(getApplicationContext(), "apicode"), "limit", limitValue, "id", categoryId),
                                                                                                                                                        new ExamResponseHandler(this, 0), new Errors(17)));

                                                                                                                                        // Listener codes 1 to 5 tell ExamButtonClickListener
                                                                                                                                        // which control was pressed: wrong, next, back, exit
                                                                                                                                        // and favourite, in that order.
                                                                                                                                        wrongButton.setOnClickListener(new ExamButtonClickListener(this , 1));

                                                                                                                                        nextButton.setOnClickListener(new ExamButtonClickListener(this, 2));

                                                                                                                                        backImage.setOnClickListener(new ExamButtonClickListener(this, 3));

                                                                                                                                        exitImage.setOnClickListener(new ExamButtonClickListener(this, 4));

                                                                                                                                        favImage.setOnClickListener(new ExamButtonClickListener(this, 5));

                                                                                                                                        // Each option gets its own listener, and every call
                                                                                                                                        // also sets the joker listeners again. The last of
                                                                                                                                        // the five calls decides which instances remain
                                                                                                                                        // attached.
                                                                                                                                        bindOptionListeners(option1View);

                                                                                                                                        bindOptionListeners(option2View);

                                                                                                                                        bindOptionListeners(option3View);

                                                                                                                                        bindOptionListeners(option4View);

                                                                                                                                        bindOptionListeners(option5View);
                                                                                                                                    } else {
                                                                                                                                        // This starts RandomCategories, but onCreate does
                                                                                                                                        // not return here. The drawing setup and the delayed
                                                                                                                                        // action below still run.
                                                                                                                                        ActivityLauncher.start(RandomExam.this, RandomCategories.class);
                                                                                                                                    }


                                                                                                                                    // The drawing starts in palette_black with an 8px
                                                                                                                                    // stroke. The colour is kept in drawColor so it can
                                                                                                                                    // be changed later through setDrawColor.
                                                                                                                                    drawColor = getResources().getColor(R.color.palette_black);
                                                                                                                                    viewBinding.drawView.setStrokeWidth(8.0F);

                                                                                                                                    // The title has its own click listener,
                                                                                                                                    // SimpleClickListener code 1, separate from the exam
                                                                                                                                    // codes.
                                                                                                                                    viewBinding.titleTextView.setOnClickListener(new SimpleClickListener(1));

                                                                                                                                    // Codes 6 to 11 handle the drawing tools: show or
                                                                                                                                    // hide, clear, colour, size, undo and redo.
                                                                                                                                    viewBinding.visibilityButton.setOnClickListener(new ExamButtonClickListener(this, 6));

                                                                                                                                    viewBinding.clearButton.setOnClickListener(new ExamButtonClickListener(this, 7));

                                                                                                                                    viewBinding.colorButton.setOnClickListener(new ExamButtonClickListener(this, 8));

                                                                                                                                    viewBinding.sizeButton.setOnClickListener(new ExamButtonClickListener(this, 9));

                                                                                                                                    viewBinding.undoButton.setOnClickListener(new ExamButtonClickListener(this, 10));

                                                                                                                                    viewBinding.redoButton.setOnClickListener(new ExamButtonClickListener(this , 11));

                                                                                                                                    // secondsElapsed starts at 0 before the first delayed
                                                                                                                                    // action. That action is posted one second later on
                                                                                                                                    // the looper of the thread running onCreate.
                                                                                                                                    secondsElapsed = 0;
                                                                                                                                    handler = new Handler();
                                                                                                                                    handler.postDelayed(new DelayedAction(21, this), 1000L);
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above finds no view. The id then holds the failing lookup, and
        // getResourceName turns it into a readable resource name for the message.
        Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * handler is assigned only at the end of the full path in onCreate, so it can be null here,
     * and the catch covers that. Removing all callbacks keeps a pending delayed action from
     * running after destruction. The player of the last sound is freed first.
     */
    @Override
    public final void onDestroy() {
        try {
            if (mediaPlayer != null) mediaPlayer.release();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Gives answerView an ActionClickListener with code 8, and passes the view itself so the
     * listener knows which option was tapped. Every call also gives the fifty-fifty joker code 12
     * and the audience joker code 0. Both joker views must already have been assigned, or this
     * throws.
     */
    public final void bindOptionListeners(TextView answerView) {
        fiftyFiftyImage.setOnClickListener(new ExamButtonClickListener(this, 12));

        audienceImage.setOnClickListener(new ExamButtonClickListener(this, 0));
        answerView.setOnClickListener(new ActionClickListener(this, 8, answerView));
    }
}
