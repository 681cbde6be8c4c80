/*
 * Lets the user step through favourite questions fetched from the server: onCreate styles the
 * views, configures the question WebView and sends a favquestions request whose success and
 * failure both go to FavQuestionsRequestCallback. showQuestion copies the entry at currentIndex
 * into the string fields and renders it into the WebView and five option views, so questions must
 * be filled before it runs. loadResults recounts "+" and "-" entries in the "ansdata" preferences
 * for the true and false counters, and playSound plays an asset mp3 when the sound preference is
 * on. Back asks for confirmation in a dialog.
 */
package com.lorvovik.sinif5.aktivite;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.CategoryQuestions;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ActionClickListener;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.DialogCloseListener;
import unnamed.FavQuestionsClickListener;
import unnamed.FavQuestionsDialogListener;
import unnamed.FavQuestionsRequestCallback;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.RequestDispatcher;
import unnamed.RequestQueueProvider;

public class FavQuestions extends BaseActivity {

    public WebView questionWebView;
    public TextView option1View;
    public TextView option2View;
    public TextView option3View;
    public TextView option4View;
    public TextView option5View;
    public TextView trueCountText;
    public TextView falseCountText;
    public TextView questionCountText;

    public ImageView wrongButton;
    public ImageView previousButton;
    public ImageView nextButton;
    public ImageView adsIcon;
    public ImageView favoriteButton;
    public ImageView exitButton;

    /**
     * Descriptor of the last opened sound asset; playSound closes it as soon as the player has
     * taken the data source.
     */
    public AssetFileDescriptor soundFile;
    /**
     * playSound releases the previous player before creating a new one, and onDestroy releases it
     * as well.
     */
    public MediaPlayer soundPlayer;

    /**
     * Copies of the question at currentIndex, overwritten on each showQuestion call.
     */
    public String questionHtml;
    public String option1Value;
    public String option2Value;
    public String option3Value;
    public String option4Value;
    public String option5Value;
    public String answerValue;
    public String adsFlag;
    public String favFlag;
    public String questionId;

    /**
     * loadResults resets both to 0 and recounts from the preferences, so each call starts fresh.
     */
    public int correctCount = 0;
    public int wrongCount = 0;

    public static final int initialPosition = 0;
    /**
     * Zero-based position in questions; the counter shows it plus one.
     */
    public int currentIndex = 0;
    public ArrayList<CategoryQuestions> questions;

    public final void applyOptionPadding() {
        // Converts 15 dp to pixels with the screen density and rounds, so a density of 2.0 gives
        // 30 px on every side. setBackground can replace a view's padding with the drawable's own,
        // which is why showQuestion calls this after resetting the option backgrounds.
        int paddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        option1View.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        option2View.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        option3View.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        option4View.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        option5View.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    }

    @Override
    public final void onBackPressed() {
        // The button slots are swapped relative to their texts: the positive button shows the
        // exam_no string and the negative button the exam_ok string, each with its own listener.
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(FavQuestions.this, android.R.style.Theme_Material_Dialog_Alert);
        exitDialog.setMessage(getString(R.string.exam_alert));
        exitDialog.setPositiveButton((CharSequence) getText(R.string.exam_no), new DialogCloseListener(6));
        exitDialog.setNegativeButton((CharSequence) getText(R.string.exam_ok), new FavQuestionsDialogListener(this, 1));
        exitDialog.show();
    }

    @Override
    public final void onDestroy() {
        if (soundPlayer != null) soundPlayer.release();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favquestions);

        PreferenceStore.init(getApplicationContext());

        questionWebView = FavQuestions.this.findViewById(R.id.question);
        option1View = FavQuestions.this.findViewById(R.id.opt1);
        option2View = FavQuestions.this.findViewById(R.id.opt2);
        option3View = FavQuestions.this.findViewById(R.id.opt3);
        option4View = FavQuestions.this.findViewById(R.id.opt4);
        option5View = FavQuestions.this.findViewById(R.id.opt5);

        trueCountText = FavQuestions.this.findViewById(R.id.exam_true_txt);
        falseCountText = FavQuestions.this.findViewById(R.id.exam_false_txt);
        questionCountText = FavQuestions.this.findViewById(R.id.exam_ques_txt);

        wrongButton = FavQuestions.this.findViewById(R.id.exam_wrong);
        previousButton = FavQuestions.this.findViewById(R.id.exam_previous);
        nextButton = FavQuestions.this.findViewById(R.id.exam_next);
        adsIcon = FavQuestions.this.findViewById(R.id.exam_ads);
        favoriteButton = FavQuestions.this.findViewById(R.id.favimg);
        ImageView half50Button = FavQuestions.this.findViewById(R.id.exam_5050);
        exitButton = FavQuestions.this.findViewById(R.id.exitexam);

        // The question counter uses a typeface loaded straight from the BookItalic.ttf asset
        // instead of FontProvider.
        questionCountText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "BookItalic.ttf"));
        falseCountText.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        trueCountText.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        option1View.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        option2View.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        option3View.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        option4View.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));
        option5View.setTypeface(FontProvider.bodyTypeface(getApplicationContext()));

        // JavaScript is enabled so script in the question HTML runs, and UTF-8 is the default
        // encoding for the loaded content.
        questionWebView.getSettings().setJavaScriptEnabled(true);
        questionWebView.getSettings().setLoadWithOverviewMode(true);
        questionWebView.getSettings().setDefaultTextEncodingName("utf-8");

        // Starts empty; showQuestion must not run before it holds entries, since get(currentIndex)
        // on an empty list throws IndexOutOfBoundsException.
        questions = new ArrayList<>();

        RequestDispatcher requestQueue = RequestQueueProvider.get(getApplicationContext());
        // One callback class handles both outcomes: code 1 is the success listener and code 2 the
        // error listener.
        ApiRequest favRequest = new ApiRequest(Request.Method.GET, ApiUrls.buildUrlWithParams("favquestions", PreferenceStore.getString(getApplicationContext(), "apicode")),
                new FavQuestionsRequestCallback(this, 1),
                new FavQuestionsRequestCallback(this, 2));
        requestQueue.add(favRequest);

        wrongButton.setOnClickListener(new FavQuestionsClickListener(this, 0));
        previousButton.setOnClickListener(new FavQuestionsClickListener(this, 1));
        nextButton.setOnClickListener(new FavQuestionsClickListener(this, 2));
        favoriteButton.setOnClickListener(new FavQuestionsClickListener(this, 3));
        exitButton.setOnClickListener(new FavQuestionsClickListener(this, 4));

        // All five options share code 5 and pass their own view, so a single handler can tell
        // which option was tapped.
        option1View.setOnClickListener(new ActionClickListener(this, 5, option1View));
        option2View.setOnClickListener(new ActionClickListener(this, 5, option2View));
        option3View.setOnClickListener(new ActionClickListener(this, 5, option3View));
        option4View.setOnClickListener(new ActionClickListener(this, 5, option4View));
        option5View.setOnClickListener(new ActionClickListener(this, 5, option5View));
    }

    public final void loadResults() {
        correctCount = 0;
        wrongCount = 0;

        // Reads "ansdata", a different preference file from the "answerdata" one ExamResult sends;
        // values other than "+" and "-" are ignored. For entries "+", "-", "+" the counters show 2
        // true and 1 false.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("ansdata", MODE_PRIVATE);
        Map<String, ?> allPrefs = prefs.getAll();

        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            if (entry.getValue().toString().equals("+")) correctCount++;
            if (entry.getValue().toString().equals("-")) wrongCount++;
        }

        falseCountText.setText(String.valueOf(wrongCount));
        trueCountText.setText(String.valueOf(correctCount));
    }

    public final void playSound(String soundName) {
        // The sound preference defaults to false, so nothing plays until it has been switched on.
        if (PreferenceStore.getBoolean(getApplicationContext(), "sound", Boolean.FALSE)) {
            try {
                // The asset name is soundName plus ".mp3", so "x" opens "x.mp3". The asset is
                // opened before the old player is released, so a missing file throws first and
                // leaves the previous player untouched; every error is swallowed.
                soundFile = FavQuestions.this.getAssets().openFd(soundName.concat(".mp3"));
                if (soundPlayer != null) soundPlayer.release();
                soundPlayer = new MediaPlayer();
                soundPlayer.setDataSource(soundFile.getFileDescriptor(), soundFile.getStartOffset(), soundFile.getLength());
                // Closing the descriptor right after setDataSource is fine because the player
                // keeps its own reference to the data.
                soundFile.close();
                soundPlayer.prepare();
                soundPlayer.start();
            } catch (Exception ignored) {}
        }
    }

    public final void showQuestion() {
        // With currentIndex 0 and 10 questions the counter reads "1 / 10".
        questionCountText.setText((currentIndex + 1)+ " / "+ questions.size());
        // The next button's tag marks the last question: at currentIndex 9 of 10 it becomes
        // "Bitir", otherwise "İleri".
        if ((currentIndex + 1) >= questions.size()) {
            nextButton.setTag("Bitir");
        } else {
            nextButton.setTag("İleri");
        }
        questionHtml = questions.get(currentIndex).getQuestion();
        option1Value = questions.get(currentIndex).getOpt1();
        option2Value = questions.get(currentIndex).getOpt2();
        option3Value = questions.get(currentIndex).getOpt3();
        option4Value = questions.get(currentIndex).getOpt4();
        option5Value = questions.get(currentIndex).getOpt5();
        answerValue = questions.get(currentIndex).getAnswer();
        questionId = questions.get(currentIndex).getId();
        adsFlag = questions.get(currentIndex).getAds();
        favFlag = questions.get(currentIndex).getFav();

        option1View.setText(option1Value);
        option2View.setText(option2Value);
        option3View.setText(option3Value);
        option4View.setText(option4Value);
        option5View.setText(option5Value);
        questionWebView.loadDataWithBaseURL(null, questionHtml, "text/html", "utf-8", null);

        // Every option is re-enabled and given the default oval background on each call, so no
        // state from the previously shown question carries over.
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

        // "eyoktur" değerine sahip şıkları gizliyoruz
        if ("eyoktur".equals(option1Value)) {
            // INVISIBLE rather than GONE keeps the hidden option's space, so the remaining options
            // stay in place.
            option1View.setVisibility(View.INVISIBLE);
        } else {
            option1View.setVisibility(View.VISIBLE);
        }

        if ("eyoktur".equals(option2Value)) {
            option2View.setVisibility(View.INVISIBLE);
        } else {
            option2View.setVisibility(View.VISIBLE);
        }

        if ("eyoktur".equals(option3Value)) {
            option3View.setVisibility(View.INVISIBLE);
        } else {
            option3View.setVisibility(View.VISIBLE);
        }

        if ("eyoktur".equals(option4Value)) {
            option4View.setVisibility(View.INVISIBLE);
        } else {
            option4View.setVisibility(View.VISIBLE);
        }

        if ("eyoktur".equals(option5Value)) {
            option5View.setVisibility(View.INVISIBLE);
        } else {
            option5View.setVisibility(View.VISIBLE);
        }

        applyOptionPadding();

        // "1".equals also handles a null flag, which hides the icon like any other value.
        if ("1".equals(adsFlag)) {
            adsIcon.setVisibility(View.VISIBLE);
        } else {
            adsIcon.setVisibility(View.INVISIBLE);
        }

        // A favFlag of "1" shows the remove image, any other value the add image.
        if ("1".equals(favFlag)) {
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_remove));
        } else {
            favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_add));
        }

        // With sound enabled, any current player is stopped and released when a new question is
        // shown, so its audio does not continue; failures here are ignored.
        if (PreferenceStore.getBoolean(getApplicationContext(), "sound", Boolean.FALSE)) {
            try {
                if (soundPlayer != null) {
                    soundPlayer.stop();
                    soundPlayer.release();
                }
            } catch (Exception ignored) {}
        }
    }
}
