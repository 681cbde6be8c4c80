/*
 * Runs a multiple-choice quiz screen with an optional countdown, a drawing overlay and background
 * ad loading. onCreate binds the views and reads the test id, time limit and points from the
 * launching intent, then gets the question set from a cache or the network. parseQuestions fills
 * and shuffles questionList, and showQuestion renders the entry at currentIndex. onNextOrFinish
 * advances currentIndex until the last question's "Bitir" tag sends control to finishExam, which
 * records progress and opens ExamResult with the counts that countAnswers derives from a
 * preferences store. analyzeDrawing snapshots the question view into a bitmap and hands it to an
 * analyzer whose callbacks run on the main thread.
 */
package com.lorvovik.sinif5.aktivite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.divyanshu.draw.widget.DrawView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.CategoryQuestions;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ActivityLauncher;
import unnamed.AdInitListener;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AiButtonListener;
import unnamed.AiService;
import unnamed.AnalysisCallback;
import unnamed.AnalyzerApi;
import unnamed.AnalyzerComponent;
import unnamed.AnalyzerConfig;
import unnamed.ApiUrls;
import unnamed.BackConfirmListener;
import unnamed.BaseActivity;
import unnamed.BitmapAnalyzerTask;
import unnamed.CatQuestionsListener;
import unnamed.ColorSelectionListener;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.DailyProgress;
import unnamed.DelayedRunnable;
import unnamed.DialogCloseListener;
import unnamed.Dispatcher;
import unnamed.DispatcherFactory;
import unnamed.DrawActionListener;
import unnamed.DrawBinding;
import unnamed.Errors;
import unnamed.ExamClickListener;
import unnamed.ExamTimer;
import unnamed.FontProvider;
import unnamed.ImageInput;
import unnamed.ImageInputSpec;
import unnamed.ImageKind;
import unnamed.InputFormat;
import unnamed.InputOptions;
import unnamed.InterstitialAdHandle;
import unnamed.InterstitialAdLoader;
import unnamed.InterstitialLoadCallback;
import unnamed.MainExecutors;
import unnamed.MainThreadExecutor;
import unnamed.ModelBuilder;
import unnamed.ModelEventType;
import unnamed.ModelInterpreter;
import unnamed.ModelManager;
import unnamed.ModelOptions;
import unnamed.ModelRegistry;
import unnamed.ModelRequest;
import unnamed.ModelRunTask;
import unnamed.PreferenceStore;
import unnamed.ResponseCache;
import unnamed.ResponseHandler;
import unnamed.RewardLoadCallback;
import unnamed.RewardedAdLoader;
import unnamed.Task;
import unnamed.TaskExecutor;
import unnamed.TextRequest;
import unnamed.ThemeUtils;
import unnamed.VolleySingleton;

/**
 * The activity is also the color picker's listener, so choosing a palette entry goes straight to
 * onColorSelected and changes the pen color of the drawing overlay.
 */
public class Exam extends BaseActivity implements ColorSelectionListener {

    /**
     * nextInt(5) yields 0 to 4, so adding 1 gives a value from 1 to 5 inclusive; for example, a
     * draw of 0 returns 1 and a draw of 4 returns 5. A fresh Random is created on every call.
     */
    public static int getRandomOneToFive() {
        Random rand = new Random();
        return rand.nextInt(5) + 1;
    }

    /**
     * Static, so all instances of the activity share one value; loadRewardAd overwrites it from
     * the "reward" preference each time it runs.
     */
    public static String rewardAdId = "";
    /**
     * The pen color of the drawing overlay; onCreate sets it to palette_black and onColorSelected
     * replaces it.
     */
    public int currentColor;
    /**
     * These are bound in onCreate; all except wrongButton's siblings and the ads icon get an
     * ExamClickListener whose action codes 0 to 6 select the behaviour, and adsButton is only
     * shown or hidden by showQuestion.
     */
    public ImageView wrongButton, backButton, exitButton, nextButton, adsButton, favButton, fiftyFiftyButton, audienceButton;
    /**
     * Created empty in onCreate and filled and shuffled by parseQuestions; currentIndex indexes
     * it, and its size drives the question counter, the last-question tag and the blank count sent
     * to ExamResult.
     */
    public ArrayList<CategoryQuestions> questionList;
    public ArrayList wrongOptions;
    public int wrongOptionCount;
    public Integer audienceJokerCost, fiftyFiftyJokerCost, jokerBalance;
    /**
     * Each sound reopens this descriptor, and playSound closes it again once the player has its
     * data source.
     */
    public AssetFileDescriptor soundAssetDescriptor;
    /**
     * Holds at most one player: playSound releases the previous one before creating the next, and
     * showQuestion stops and releases it when sound is enabled.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The question fields are copied from questionList at currentIndex by showQuestion; timeLimit
     * holds the "questime" extra as seconds in text form, where "0" means no countdown.
     */
    public String testId, questionText, opt1Text, opt2Text, opt3Text, opt4Text, opt5Text, answerText, adsFlag, timeLimit, currentFav, currentId, questionId;
    public TextView trueCountText, falseCountText, questionCounterText, timeText, jokerCountText, opt1View, opt2View, opt3View, opt4View, opt5View;
    /**
     * Shows the current question as HTML and is also the view whose drawing cache analyzeDrawing
     * captures.
     */
    public WebView questionView;
    /**
     * currentIndex is zero-based into the shuffled list; correctCount and wrongCount are
     * recomputed from scratch by countAnswers; secondsElapsed is reset in onCreate and sent to
     * ExamResult as "saniye".
     */
    public int currentIndex = 0, adCount = 0, correctCount = 0, wrongCount = 0, secondsElapsed;
    /**
     * Stays null when the time limit is "0", which is why every use of it checks for null first.
     */
    public CountDownTimer countDownTimer;
    /**
     * points is passed through unchanged to ExamResult; adventureSubject comes from an optional
     * extra and may be null.
     */
    public String points, adventureSubject;
    /**
     * Collapsed to zero height in onCreate when there is no time limit.
     */
    public LinearLayout timeBarLayout;
    /**
     * Holds the overlay views found in the inflated layout, so the draw controls can be reached
     * without further lookups.
     */
    public DrawBinding drawBinding;
    /**
     * Bound to the same R.id.question view as questionView, so both fields refer to one WebView.
     */
    public WebView questionWebView;
    /**
     * Non-null means an interstitial is ready; while it is set, loadInterstitialAd will not start
     * another load.
     */
    public InterstitialAdHandle interstitialAd;
    /**
     * isInterstitialLoading is raised just before a load request so that repeated calls during the
     * load return early in loadInterstitialAd.
     */
    public boolean isAdLoaded = false, isInterstitialLoading = false;
    public String interstitialAdId = "";
    public RewardedAdLoader rewardAd;
    /**
     * Checked in loadInterstitialAd so no new load starts while an ad is on screen.
     */
    public boolean isAdShowing = false;
    /**
     * Created in onCreate after the first DelayedRunnable is posted; onDestroy and finishExam
     * remove every pending callback from it.
     */
    public Handler handler;

    /**
     * Static, so all state is reached through the given activity and its questionView must already
     * be laid out. The result is delivered asynchronously to AnalysisCallback instances on the
     * main thread, not returned.
     */
    public static void analyzeDrawing(Exam activity) {
        // The drawing cache is enabled only around the capture, so getDrawingCache has a rendered
        // bitmap to return, and it is turned off again right after.
        activity.questionView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(activity.questionView.getDrawingCache());
        activity.questionView.setDrawingCacheEnabled(false);

        // Time the construction of the input image.
        long startTime = SystemClock.elapsedRealtime();

        // The image wrapper is built before the dimensions are read, so its construction is inside
        // the timed span that ends after the interpreter lookup.
        ImageInput image = new ImageInput(bitmap);

        // Height, width and allocated byte count are captured now for the input-image event
        // recorded below.
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int size = bitmap.getAllocationByteCount();

        ModelInterpreter interpreter;
        // The lookup is done under a lock on ModelManager.class, so concurrent callers get the
        // interpreter one at a time.
        synchronized (ModelManager.class) {
            interpreter = ModelManager.getInterpreter(new ModelOptions());
        }

        // Covers building the ImageInput, reading the bitmap size and getting the interpreter.
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;

        ModelEventType eventType = ModelEventType.INPUT_IMAGE_CONSTRUCTION;
        // initTask decides below whether the model hash can be taken from its result or must be
        // resolved by name.
        Task modelToLoad = interpreter.initTask;

        // Avoid logging too frequently for a single model. Log only if it has been at least 30 seconds.
        long currentTime = SystemClock.elapsedRealtime();
        // The map holds the last logging time per event type; null means this event was never
        // logged. For example, last at 10000 ms and now 35000 ms gives 25000, which is not over
        // 30000, so nothing is logged; at 40001 ms it is.
        Long lastLoggingTime = (Long) interpreter.timestamps.get(eventType);
        if ((lastLoggingTime == null) || (currentTime - lastLoggingTime) > 30000L) {
            // The new time is stored before the request is built, so the 30-second window starts
            // now.
            interpreter.timestamps.put(eventType, currentTime);
            // Describe the input image for the event.
            InputOptions inputOptions = new InputOptions();
            // The event always describes a bitmap input with no rotation.
            inputOptions.format = InputFormat.BITMAP;
            inputOptions.kind = ImageKind.BITMAP;
            // Masking with 0x7fffffff clears the sign bit, so the stored value is never negative;
            // non-negative ints pass through unchanged, while -1 would become 2147483647.
            inputOptions.size = size & 0x7fffffff;
            inputOptions.height = height & 0x7fffffff;
            inputOptions.width = width & 0x7fffffff;
            // The same sign-bit mask applied to the long latency.
            inputOptions.latencyMs = 0x7fffffffffffffffL & elapsedTime;
            inputOptions.rotation = 0;
            ImageInputSpec inputSpec = new ImageInputSpec(inputOptions);

            ModelBuilder builder = new ModelBuilder(25, false);
            // The request carries only the input description built above.
            builder.inputSpec = inputSpec;

            ModelRequest request = new ModelRequest(builder);
            // When initTask has finished, its result is the hash; otherwise the default registry
            // resolves it from the interpreter's modelName, so the event is never held back
            // waiting for the task.
            String modelHash = modelToLoad.isComplete() ? (String) modelToLoad.getResult() : ModelRegistry.defaultRegistry.resolveModel(interpreter.modelName);
            // The event is sent on TaskExecutor's executor rather than on this call's thread.
            TaskExecutor.INSTANCE.execute(new ModelRunTask(interpreter, request, modelHash));
        }
        // The analysis path below uses only the default configuration.
        AnalyzerConfig confign = AnalyzerConfig.DEFAULT;

        // The analyzer component comes from the ComponentManager singleton; its factory creates
        // the API for the chosen config, and its holder supplies the executor the analysis runs
        // on.
        AnalyzerComponent nComp = (AnalyzerComponent) ComponentManager.getInstance().get(AnalyzerComponent.class);
        AnalyzerApi api = (AnalyzerApi) nComp.apiFactory.create(confign);
        ComponentHolder nHolder = nComp.holder;
        Executor executor = (Executor) nHolder.executorProvider.get();

        // The dispatcher is created for the config's scope, so the analyzer and its scheduling
        // share one configuration.
        Dispatcher dispatcher = DispatcherFactory.create(confign.getScope());

        BitmapAnalyzerTask analyzer = new BitmapAnalyzerTask(api, executor, dispatcher, confign);
        // process returns a Task at once; the result arrives later through the listeners attached
        // below.
        Task task = analyzer.process(image);

        // One AnalysisCallback class serves both outcomes, with 0 selecting the success handling
        // and 1 the failure handling. Both run on the main-thread executor, so they can touch the
        // activity's views.
        AnalysisCallback successCallback = new AnalysisCallback(activity, 0);
        MainThreadExecutor mainExecutor = MainExecutors.MAIN_THREAD;
        task.addOnSuccessListener(mainExecutor, successCallback);
        task.addOnFailureListener(mainExecutor, new AnalysisCallback(activity, 1));
    }

    /**
     * Keeps currentColor and the pen color of drawView in step, so later reads of currentColor
     * match what is drawn.
     */
    @Override
    public final void onColorSelected(int color) {
        currentColor = color;
        drawBinding.drawView.setColor(color);
    }

    /**
     * super is not called, so Back never closes the screen directly; it always shows a
     * confirmation dialog. The positive button, labelled exam_no, gets DialogCloseListener, and
     * the negative button, labelled exam_ok, gets BackConfirmListener with this activity.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Exam.this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setMessage(getString(R.string.exam_alert))
                .setPositiveButton(getText(R.string.exam_no), new DialogCloseListener(3))
                .setNegativeButton(getText(R.string.exam_ok), new BackConfirmListener(this, 3)).show();
    }

    /**
     * On success it finishes by returning after wiring every view. If any required view is
     * missing, the lookups fall through to Errors.fail with that view's resource name.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set once directly, and after the checks below it is replaced with a
        // separately inflated root.
        setContentView(R.layout.activity_exam);

        // Initialises the ads SDK with an AdInitListener before any ad load is requested.
        MobileAds.initialize(this, new AdInitListener(2));
        // A second copy of the layout is inflated without a parent, so each required view can be
        // checked in it before it becomes the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_exam, null, false);
        // id is reassigned before every lookup so that, if a lookup returns null, the failure
        // message names that view. For example, a missing drawColor leaves id at R.id.drawColor
        // when the nesting falls through.
        int id = R.id.btnYapayZekayaSor;
        Button btnYapayZekayaSor = ThemeUtils.findChildWithId(rootView, id);
        if (btnYapayZekayaSor != null) {
            id = R.id.drawClear;
            ImageView drawClear = ThemeUtils.findChildWithId(rootView, id);
            if (drawClear != null) {
                id = R.id.drawColor;
                ImageView drawColor = ThemeUtils.findChildWithId(rootView, id);
                if (drawColor != null) {
                    id = R.id.drawLayout;
                    LinearLayout drawLayout = ThemeUtils.findChildWithId(rootView, id);
                    if (drawLayout != null) {
                        id = R.id.drawRedo;
                        ImageView drawRedo = ThemeUtils.findChildWithId(rootView, id);
                        if (drawRedo != null) {
                            id = R.id.drawSize;
                            ImageView drawSize = ThemeUtils.findChildWithId(rootView, id);
                            if (drawSize != null) {
                                id = R.id.drawUndo;
                                ImageView drawUndo = ThemeUtils.findChildWithId(rootView, id);
                                if (drawUndo != null) {
                                    id = R.id.draw_view;
                                    DrawView drawView = ThemeUtils.findChildWithId(rootView, id);
                                    if (drawView != null) {
                                        id = R.id.drawVsbl;
                                        FloatingActionButton drawVsbl = ThemeUtils.findChildWithId(rootView, id);
                                        if (drawVsbl != null) {
                                            id = R.id.exam_5050;
                                            ImageView exam5050 = ThemeUtils.findChildWithId(rootView, id);
                                            if (exam5050 != null) {
                                                id = R.id.exam_ads;
                                                ImageView examAds = ThemeUtils.findChildWithId(rootView, id);
                                                if (examAds != null) {
                                                    id = R.id.exam_back;
                                                    ImageView examBack = ThemeUtils.findChildWithId(rootView, id);
                                                    if (examBack != null) {
                                                        id = R.id.exam_false_txt;
                                                        TextView examFalseTxt = ThemeUtils.findChildWithId(rootView, id);
                                                        if (examFalseTxt != null) {
                                                            id = R.id.exam_next;
                                                            ImageView examNext = ThemeUtils.findChildWithId(rootView, id);
                                                            if (examNext != null) {
                                                                id = R.id.exam_ques_txt;
                                                                TextView examQuesTxt = ThemeUtils.findChildWithId(rootView, id);
                                                                if (examQuesTxt != null) {
                                                                    id = R.id.exam_seyirci;
                                                                    ImageView examSeyirci = ThemeUtils.findChildWithId(rootView, id);
                                                                    if (examSeyirci != null) {
                                                                        id = R.id.exam_time_txt;
                                                                        TextView examTimeTxt = ThemeUtils.findChildWithId(rootView, id);
                                                                        if (examTimeTxt != null) {
                                                                            id = R.id.exam_true_txt;
                                                                            TextView examTrueTxt = ThemeUtils.findChildWithId(rootView, id);
                                                                            if (examTrueTxt != null) {
                                                                                id = R.id.exam_wrong;
                                                                                ImageView examWrong = ThemeUtils.findChildWithId(rootView, id);
                                                                                if (examWrong != null) {
                                                                                    id = R.id.exitexam;
                                                                                    ImageView exitexam = ThemeUtils.findChildWithId(rootView, id);
                                                                                    if (exitexam != null) {
                                                                                        id = R.id.favimg;
                                                                                        ImageView favimg = ThemeUtils.findChildWithId(rootView, id);
                                                                                        if (favimg != null) {
                                                                                            id = R.id.jokerParentLayout;
                                                                                            LinearLayout jokerParentLayout = ThemeUtils.findChildWithId(rootView, id);
                                                                                            if (jokerParentLayout != null) {
                                                                                                id = R.id.jokersayisi;
                                                                                                TextView jokersayisi = ThemeUtils.findChildWithId(rootView, id);
                                                                                                if (jokersayisi != null) {
                                                                                                    id = R.id.opt1;
                                                                                                    TextView opt1 = ThemeUtils.findChildWithId(rootView, id);
                                                                                                    if (opt1 != null) {
                                                                                                        id = R.id.opt2;
                                                                                                        TextView opt2 = ThemeUtils.findChildWithId(rootView, id);
                                                                                                        if (opt2 != null) {
                                                                                                            id = R.id.opt3;
                                                                                                            TextView opt3 = ThemeUtils.findChildWithId(rootView, id);
                                                                                                            if (opt3 != null) {
                                                                                                                id = R.id.opt4;
                                                                                                                TextView opt4 = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                if (opt4 != null) {
                                                                                                                    id = R.id.opt5;
                                                                                                                    TextView opt5 = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                    if (opt5 != null) {
                                                                                                                        id = R.id.question;
                                                                                                                        WebView question = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                        if (question != null) {
                                                                                                                            id = R.id.sizeLayout;
                                                                                                                            LinearLayout sizeLayout = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                            if (sizeLayout != null) {
                                                                                                                                id = R.id.timebar;
                                                                                                                                LinearLayout timebar = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                                if (timebar != null) {
                                                                                                                                    id = R.id.title;
                                                                                                                                    TextView title = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                                    if (title != null) {
                                                                                                                                        id = R.id.webviewll;
                                                                                                                                        LinearLayout webviewll = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                                        if (webviewll != null) {
                                                                                                                                            id = R.id.webviewll1;
                                                                                                                                            LinearLayout webviewll1 = ThemeUtils.findChildWithId(rootView, id);
                                                                                                                                            if (webviewll1 != null) {
                                                                                                                                                // The cast requires the layout root to be a
                                                                                                                                                // RelativeLayout; DrawBinding stores it together
                                                                                                                                                // with the overlay views.
                                                                                                                                                RelativeLayout root = (RelativeLayout) rootView;

                                                                                                                                                drawBinding = new DrawBinding( root,
                                                                                                                                                        drawClear,
                                                                                                                                                        drawColor,
                                                                                                                                                        drawLayout,
                                                                                                                                                        drawRedo,
                                                                                                                                                        drawSize,
                                                                                                                                                        drawUndo,
                                                                                                                                                        drawView,
                                                                                                                                                        drawVsbl,
                                                                                                                                                        question,
                                                                                                                                                        sizeLayout,
                                                                                                                                                        title
                                                                                                                                                );
                                                                                                                                                // After this call findViewById works on root, so the
                                                                                                                                                // fields bound below refer to the same views held by
                                                                                                                                                // drawBinding.
                                                                                                                                                setContentView(root);
                                                                                                                                                // Clears the "answerdata" preferences at the start
                                                                                                                                                // of every exam.
                                                                                                                                                getApplicationContext().getSharedPreferences("answerdata", Context.MODE_PRIVATE).edit().clear().apply();
                                                                                                                                                loadRewardAd();
                                                                                                                                                PreferenceStore.init(getApplicationContext());
                                                                                                                                                timeBarLayout = findViewById(R.id.timebar);
                                                                                                                                                questionView = findViewById(R.id.question);
                                                                                                                                                opt1View = findViewById(R.id.opt1);
                                                                                                                                                opt2View = findViewById(R.id.opt2);
                                                                                                                                                opt3View = findViewById(R.id.opt3);
                                                                                                                                                opt4View = findViewById(R.id.opt4);
                                                                                                                                                opt5View = findViewById(R.id.opt5);
                                                                                                                                                trueCountText = findViewById(R.id.exam_true_txt);
                                                                                                                                                falseCountText = findViewById(R.id.exam_false_txt);
                                                                                                                                                questionCounterText = findViewById(R.id.exam_ques_txt);
                                                                                                                                                timeText = findViewById(R.id.exam_time_txt);
                                                                                                                                                jokerCountText = findViewById(R.id.jokersayisi);
                                                                                                                                                wrongButton = findViewById(R.id.exam_wrong);
                                                                                                                                                backButton = findViewById(R.id.exam_back);
                                                                                                                                                exitButton = findViewById(R.id.exitexam);
                                                                                                                                                nextButton = findViewById(R.id.exam_next);
                                                                                                                                                adsButton = findViewById(R.id.exam_ads);
                                                                                                                                                favButton = findViewById(R.id.favimg);
                                                                                                                                                fiftyFiftyButton = findViewById(R.id.exam_5050);
                                                                                                                                                audienceButton = findViewById(R.id.exam_seyirci);
                                                                                                                                                // The counter uses the BookItalic.ttf asset font,
                                                                                                                                                // and the other texts use FontProvider's font.
                                                                                                                                                questionCounterText.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "BookItalic.ttf"));
                                                                                                                                                falseCountText.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                trueCountText.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                opt1View.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                opt2View.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                opt3View.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                opt4View.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                opt5View.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                timeText.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                jokerCountText.setTypeface(FontProvider.getFont(getApplicationContext()));
                                                                                                                                                // JavaScript is enabled and UTF-8 is the default
                                                                                                                                                // encoding for the question HTML loaded in
                                                                                                                                                // showQuestion.
                                                                                                                                                questionView.getSettings().setJavaScriptEnabled(true);
                                                                                                                                                questionView.getSettings().setLoadWithOverviewMode(true);
                                                                                                                                                questionView.getSettings().setDefaultTextEncodingName("utf-8");
                                                                                                                                                // Shows the stored "joker" preference value as the
                                                                                                                                                // joker count.
                                                                                                                                                jokerCountText.setText(PreferenceStore.getString(getApplicationContext(), "joker"));
                                                                                                                                                Intent intent = getIntent();
                                                                                                                                                // The id, time limit and point extras are all
                                                                                                                                                // required; without any one of them the screen opens
                                                                                                                                                // Categories instead. adventure_subject is optional
                                                                                                                                                // and may be null.
                                                                                                                                                if (intent.hasExtra("id") && intent.hasExtra("questime") && intent.hasExtra("point")) {
                                                                                                                                                    testId = intent.getStringExtra("id");
                                                                                                                                                    timeLimit = intent.getStringExtra("questime");
                                                                                                                                                    points = intent.getStringExtra("point");
                                                                                                                                                    adventureSubject = intent.getStringExtra("adventure_subject");
                                                                                                                                                    // INVISIBLE alone would still reserve the bar's
                                                                                                                                                    // space, so the height is also set to 0 to collapse
                                                                                                                                                    // it.
                                                                                                                                                    if (timeLimit.equals("0")) {
                                                                                                                                                        timeBarLayout.setVisibility(View.INVISIBLE);
                                                                                                                                                        ViewGroup.LayoutParams layoutParams = timeBarLayout.getLayoutParams();
                                                                                                                                                        layoutParams.height = 0;
                                                                                                                                                        timeBarLayout.setLayoutParams(layoutParams);
                                                                                                                                                    } else {
                                                                                                                                                        // The limit is in seconds and ExamTimer gets
                                                                                                                                                        // milliseconds; for example, "45" becomes 45000.
                                                                                                                                                        // Integer.parseInt throws NumberFormatException if
                                                                                                                                                        // the extra is not a number.
                                                                                                                                                        countDownTimer = new ExamTimer(this, Integer.parseInt(timeLimit) * 1000).start();
                                                                                                                                                        if (!timeLimit.equals("0")) {
                                                                                                                                                            try {
                                                                                                                                                                CountDownTimer timer = countDownTimer;
                                                                                                                                                                if (timer != null) {
                                                                                                                                                                    timer.start();
                                                                                                                                                                }
                                                                                                                                                            } catch (Exception ex) {
                                                                                                                                                                ex.printStackTrace();
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    // The list must exist before either the cached or
                                                                                                                                                    // the network path calls parseQuestions, which
                                                                                                                                                    // clears and refills it.
                                                                                                                                                    questionList = new ArrayList<>();
                                                                                                                                                    // The URL combines the "catquestions" endpoint, the
                                                                                                                                                    // stored "apicode" and the test id, and it also
                                                                                                                                                    // serves as the cache key.
                                                                                                                                                    String url = ApiUrls.build("catquestions", PreferenceStore.getString(getApplicationContext(), "apicode"), "id", testId);
                                                                                                                                                    // Use a cached response if it is recent enough, otherwise request it.
                                                                                                                                                    String cached = ResponseCache.get(getApplicationContext(), url, 900000L);
                                                                                                                                                    if (!cached.isEmpty()) {
                                                                                                                                                        parseQuestions(cached);
                                                                                                                                                    } else {
                                                                                                                                                        // One CatQuestionsListener class serves as both the
                                                                                                                                                        // response and the error listener of the Volley
                                                                                                                                                        // request, and each gets the URL.
                                                                                                                                                        VolleySingleton.getInstance(getApplicationContext())
                                                                                                                                                                .addToRequestQueue(new TextRequest(Request.Method.GET, url, new CatQuestionsListener(this, url), new CatQuestionsListener(this, url)));
                                                                                                                                                    }
                                                                                                                                                    // ExamClickListener chooses its action by the code
                                                                                                                                                    // passed in: 0 is the fifty-fifty button, 1
                                                                                                                                                    // audience, 2 wrong, 3 back, 4 exit, 5 next and 6
                                                                                                                                                    // favourite.
                                                                                                                                                    fiftyFiftyButton.setOnClickListener(new ExamClickListener(this, 0));
                                                                                                                                                    audienceButton.setOnClickListener(new ExamClickListener(this, 1));
                                                                                                                                                    wrongButton.setOnClickListener(new ExamClickListener(this, 2));
                                                                                                                                                    backButton.setOnClickListener(new ExamClickListener(this, 3));
                                                                                                                                                    exitButton.setOnClickListener(new ExamClickListener(this, 4));
                                                                                                                                                    nextButton.setOnClickListener(new ExamClickListener(this, 5));
                                                                                                                                                    favButton.setOnClickListener(new ExamClickListener(this, 6));
                                                                                                                                                    // Every option shares action code 4; the tapped
                                                                                                                                                    // TextView is passed along so the listener knows
                                                                                                                                                    // which option was chosen.
                                                                                                                                                    opt1View.setOnClickListener(new ActionClickListener(this, 4, opt1View));
                                                                                                                                                    opt2View.setOnClickListener(new ActionClickListener(this, 4, opt2View));
                                                                                                                                                    opt3View.setOnClickListener(new ActionClickListener(this, 4, opt3View));
                                                                                                                                                    opt4View.setOnClickListener(new ActionClickListener(this, 4, opt4View));
                                                                                                                                                    opt5View.setOnClickListener(new ActionClickListener(this, 4, opt5View));
                                                                                                                                                } else {
                                                                                                                                                    // After launching Categories, execution still
                                                                                                                                                    // continues to the drawing setup below.
                                                                                                                                                    ActivityLauncher.launch(Exam.this, Categories.class);
                                                                                                                                                }
                                                                                                                                                // The pen starts black; onColorSelected changes it
                                                                                                                                                // later.
                                                                                                                                                currentColor = getResources().getColor(R.color.palette_black);
                                                                                                                                                // The initial stroke width of the drawing view is 8.
                                                                                                                                                drawBinding.drawView.setStrokeWidth(8.0F);
                                                                                                                                                drawBinding.title.setOnClickListener(new DrawActionListener(0));
                                                                                                                                                // The overlay controls use codes 7 to 12; undo is
                                                                                                                                                // wired to 12 and redo to 11.
                                                                                                                                                drawBinding.drawVsbl.setOnClickListener(new ExamClickListener(this, 7));
                                                                                                                                                drawBinding.drawClear.setOnClickListener(new ExamClickListener(this, 8));
                                                                                                                                                drawBinding.drawColor.setOnClickListener(new ExamClickListener(this, 9));
                                                                                                                                                drawBinding.drawSize.setOnClickListener(new ExamClickListener(this, 10));
                                                                                                                                                drawBinding.drawUndo.setOnClickListener(new ExamClickListener(this, 12));
                                                                                                                                                drawBinding.drawRedo.setOnClickListener(new ExamClickListener(this, 11));
                                                                                                                                                // The counter starts at 0 before the first
                                                                                                                                                // DelayedRunnable is posted, one second from now.
                                                                                                                                                secondsElapsed = 0;
                                                                                                                                                handler = new Handler();
                                                                                                                                                handler.postDelayed(new DelayedRunnable(7, this), 1000L);
                                                                                                                                                questionWebView = findViewById(R.id.question);
                                                                                                                                                ((Button) findViewById(R.id.btnYapayZekayaSor)).setOnClickListener(new AiButtonListener(2, this));
                                                                                                                                                // This return is the only normal exit, so
                                                                                                                                                // Errors.fail below is reached only when some
                                                                                                                                                // required view was not found.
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
                }
            }
        }
        // getResourceName turns the last id tried into its resource name for the failure message.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Cleanup runs before super.onDestroy, so the timer and any pending handler work cannot call
     * into the activity after it is gone.
     */
    @Override
    public final void onDestroy() {
        try {
            CountDownTimer timer = countDownTimer;
            if (timer != null) {
                // Cancelling stops further ticks and the finish callback of the countdown.
                timer.cancel();
            }
            try {
                // A null token removes every callback and message. If onCreate exited before
                // creating the handler, the resulting NullPointerException is caught here, and the
                // outer try still lets super run.
                handler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Can run with a null questionList only up to the DailyProgress check; the blank count below
     * reads its size directly.
     */
    public final void finishExam() {
        try {
            // Pending handler work is removed before leaving, so no posted task runs while the
            // result screen opens.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<CategoryQuestions> list = questionList;
        // Progress is recorded under "daily_questions" as the full size of the question set, and
        // only when the list is non-empty.
        if (list != null && !list.isEmpty()) {
            DailyProgress.record(questionList.size(), this, "daily_questions");
        }
        String subject = adventureSubject;
        int correct = correctCount;
        // Requires a non-blank subject and at least one correct answer. For example, subject
        // "math" with 4 stored and 3 correct now writes 7 under "math_correct".
        if (subject != null && !subject.trim().isEmpty() && correct > 0) {
            // Add this exam's correct answers to the adventure subject's total.
            SharedPreferences adventurePrefs = getSharedPreferences("adventure_path", Context.MODE_PRIVATE);
            String key = subject.concat("_correct");
            adventurePrefs.edit().putInt(key, adventurePrefs.getInt(key, 0) + correct).apply();
        }
        // All counts travel as strings under the keys "ds", "ys" and "bos", with the test id as
        // "tid".
        Intent intent = new Intent(this, ExamResult.class);
        intent.putExtra("ds", String.valueOf(correctCount));
        intent.putExtra("ys", String.valueOf(wrongCount));
        // Blank answers are whatever is neither correct nor wrong; for example, 20 questions with
        // 12 correct and 5 wrong send "3".
        intent.putExtra("bos", String.valueOf(questionList.size() - correctCount - wrongCount));
        intent.putExtra("tid", testId);
        intent.putExtra("point", points);
        intent.putExtra("saniye", String.valueOf(secondsElapsed));
        startActivity(intent);
        // finish removes the exam from the back stack, so Back from the result screen does not
        // return here.
        finish();
    }

    /**
     * The decision rests entirely on the tag showQuestion sets. With 10 questions, currentIndex 9
     * carries "Bitir" and ends the exam, while currentIndex 8 is incremented to 9 and shown.
     */
    public final void onNextOrFinish() {
        Object tagCheck = nextButton.getTag();
        if (tagCheck != null && tagCheck.toString().contains("Bitir")) {
            finishExam();
        } else {
            currentIndex++;
            showQuestion();
        }
    }

    /**
     * The dialog is shown at once with a placeholder message and an OK button that only closes it.
     * The same dialog is handed to ResponseHandler (mode 7) with the "question_solution_live"
     * request, so the handler has it when the answer arrives.
     */
    public final void showAiSolution(String solution) {
        AlertDialog loadingDialog = new AlertDialog.Builder(this).setTitle("Yapay Zeka Cevabı").setMessage("AI açıklaması hazırlanıyor...").setPositiveButton("Tamam", null).show();
        Context appContext = getApplicationContext();
        AiService.requestSolution(appContext, "question_solution_live", solution, new ResponseHandler(7, loadingDialog));
    }

    /**
     * The ad id is re-read from preferences on every call, but a load starts only while rewardAd
     * is still null; RewardLoadCallback with code 3 receives the outcome.
     */
    public final void loadRewardAd() {
        rewardAdId = PreferenceStore.getString(getApplicationContext(), "reward");
        if (rewardAd == null) {
            AdRequestBuilder builder = new AdRequestBuilder(0);
            AdRequest adRequest = new AdRequest(builder);
            RewardedAdLoader.load(this, rewardAdId, adRequest, new RewardLoadCallback(this, 3));
        }
    }

    /**
     * Returns early unless ads are allowed ("removeAds" is not "true" and "noads" is "0"),
     * questions exist, and no ad is showing, loading or already loaded.
     */
    public final void loadInterstitialAd() {
        if (PreferenceStore.getString(this, "removeAds").equals("true")) {
            return;
        }

        String value = PreferenceStore.getString(getApplicationContext(), "noads");
        if (!value.equals("0")) {
            return;
        }

        ArrayList<CategoryQuestions> list = questionList;
        if (list == null || list.isEmpty()) {
            return;
        }

        if (isAdShowing || isInterstitialLoading || interstitialAd != null) {
            return;
        }

        // Load an ad only if one of the next questions is marked for ads.
        int lookAheadLimit = 3;
        int size = questionList.size();
        // The window starts at currentIndex and covers up to three questions, clamped to the list
        // end. For example, currentIndex 4 of 6 checks indices 4 and 5, and currentIndex 0 of 10
        // checks 0, 1 and 2.
        int totalItemsToCheck = Math.min(size, currentIndex + lookAheadLimit);
        int startIndex = Math.max(0, currentIndex);
        boolean shouldLoad = false;

        for (int i = startIndex; i < totalItemsToCheck; i++) {
            CategoryQuestions q = questionList.get(i);
            String adsFlag = q.getAds();
            // "1" is the only value that marks a question for ads; the constant-first equals also
            // handles a null flag.
            if ("1".equals(adsFlag)) {
                shouldLoad = true;
                break;
            }
        }

        if (shouldLoad) {
            if (isInterstitialLoading || isAdShowing || interstitialAd != null) {
                return;
            }

            isAdShowing = false;
            // Without a configured "interstitial" id, nothing is loaded and the loading flag stays
            // down.
            interstitialAdId = PreferenceStore.getString(getApplicationContext(), "interstitial");
            if (interstitialAdId == null || interstitialAdId.trim().isEmpty()) {
                return;
            }

            // The flag is raised before the asynchronous load, so calls made while it runs stop at
            // the guard above; InterstitialLoadCallback with code 0 receives the result.
            isInterstitialLoading = true;
            AdRequestBuilder builder = new AdRequestBuilder(0);
            AdRequest adRequest = new AdRequest(builder);
            InterstitialAdLoader.load(this, interstitialAdId, adRequest, new InterstitialLoadCallback(this, 0));
        }
    }

    /**
     * Both counters are rebuilt from the "ansdata" preferences on every call rather than updated
     * incrementally. A value of "+" counts as correct and "-" as wrong, and anything else is
     * ignored; for example, "+", "-", "+", "x" gives 2 correct and 1 wrong.
     */
    public final void countAnswers() {
        correctCount = 0;
        wrongCount = 0;
        SharedPreferences ansData = getApplicationContext().getSharedPreferences("ansdata", Context.MODE_PRIVATE);
        Map<String, ?> all = ansData.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            boolean isCorrect = entry.getValue().toString().equals("+");
            if (isCorrect) {
                correctCount++;
            }
            boolean isWrong = entry.getValue().toString().equals("-");
            if (isWrong) {
                wrongCount++;
            }
        }
        // The on-screen counters are refreshed from the recomputed totals.
        falseCountText.setText(String.valueOf(wrongCount));
        trueCountText.setText(String.valueOf(correctCount));
    }

    /**
     * Any failure in parsing or in showing the first question opens Categories. That includes a
     * missing key, since getString throws, and an empty "catquestions" array, since showQuestion
     * then reads index 0 of an empty list.
     */
    public final void parseQuestions(String response) {
        try {
            // Clearing first means a second parse replaces the list instead of appending
            // duplicates.
            questionList.clear();
            JSONObject mainObj = new JSONObject(response);
            JSONArray questionsArray = mainObj.getJSONArray("catquestions");
            for (int i = 0; i < questionsArray.length(); i++) {
                JSONObject qObj = questionsArray.getJSONObject(i);
                CategoryQuestions question = new CategoryQuestions();
                // The round trip through UTF-8 bytes returns the same text for well-formed
                // strings; each field is read with getString, so every listed key must be present.
                question.setId(new String(qObj.getString("id").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setQuestion(new String(qObj.getString("question").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setAnswer(new String(qObj.getString("answer").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setAds(new String(qObj.getString("ads").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setOpt1(new String(qObj.getString("opt1").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setOpt2(new String(qObj.getString("opt2").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setOpt3(new String(qObj.getString("opt3").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setOpt4(new String(qObj.getString("opt4").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setOpt5(new String(qObj.getString("opt5").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                question.setFav(new String(qObj.getString("fav").getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
                questionList.add(question);
            }

            // Questions come in a new random order each run, and currentIndex indexes this
            // shuffled order.
            Collections.shuffle(questionList);
            boolean noAds = PreferenceStore.getString(this, "removeAds").equals("true");
            if (!noAds) {
                // adCount is reset and recounted from the "1" flags each time, not accumulated
                // across parses.
                adCount = 0;
                for (int i = 0; i < questionList.size(); i++) {
                    String adsFlag = questionList.get(i).getAds();
                    if ("1".equals(adsFlag)) {
                        adCount++;
                    }
                }

                // The first load is attempted after the shuffle, so its look-ahead sees the order
                // the user will actually get.
                loadInterstitialAd();
            }

            // Starts at currentIndex, which is 0 on a fresh screen.
            showQuestion();
        } catch (Exception e) {
            ActivityLauncher.launch(Exam.this, Categories.class);
        }
    }

    /**
     * Sound is off unless the "sound" preference is true. The name gets ".mp3" appended and is
     * opened from assets; any failure, such as a missing file, is only printed and nothing plays.
     */
    public final void playSound(String soundName) {
        boolean soundEnabled = PreferenceStore.getBoolean(getApplicationContext(), "sound", Boolean.FALSE);
        if (!soundEnabled) {
            return;
        }
        try {
            String fileName = soundName.concat(".mp3");
            soundAssetDescriptor = getAssets().openFd(fileName);
            // The previous player is released before a new one replaces it, so only one player is
            // held at a time.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(soundAssetDescriptor.getFileDescriptor(), soundAssetDescriptor.getStartOffset(), soundAssetDescriptor.getLength());
            // The descriptor is closed once setDataSource has its offset and length; prepare()
            // then loads synchronously before start().
            soundAssetDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 15dp is converted to pixels and rounded; for example, density 2.0 gives 30 px and 2.75 gives
     * 41.25, which rounds to 41. The same padding goes on all four sides of every option.
     */
    public final void applyOptionPadding() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float paddingDp = 15f;
        int paddingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, metrics));
        TextView[] options = {opt1View, opt2View, opt3View, opt4View, opt5View};
        for (TextView option : options) {
            option.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }
    }

    /**
     * Every call resets all per-question view state, so nothing from the previous question carries
     * over. It expects currentIndex to be inside questionList and timeLimit to be set.
     */
    public final void showQuestion() {
        // The counter is one-based; for example, currentIndex 2 of 10 shows "3 / 10".
        questionCounterText.setText((currentIndex + 1) + " / " + questionList.size());
        // The last question gets the "Bitir" tag that onNextOrFinish checks; every other one gets
        // "İleri".
        if ((currentIndex + 1) >= questionList.size()) {
            nextButton.setTag("Bitir");
        } else {
            nextButton.setTag("İleri");
        }

        questionText = questionList.get(currentIndex).getQuestion();
        opt1Text = questionList.get(currentIndex).getOpt1();
        opt2Text = questionList.get(currentIndex).getOpt2();
        opt3Text = questionList.get(currentIndex).getOpt3();
        opt4Text = questionList.get(currentIndex).getOpt4();
        opt5Text = questionList.get(currentIndex).getOpt5();
        answerText = questionList.get(currentIndex).getAnswer();
        // questionId and currentId both get the same id.
        questionId = currentId = questionList.get(currentIndex).getId();
        adsFlag = questionList.get(currentIndex).getAds();
        currentFav = questionList.get(currentIndex).getFav();
        opt1View.setText(opt1Text);
        opt2View.setText(opt2Text);
        opt3View.setText(opt3Text);
        opt4View.setText(opt4Text);
        opt5View.setText(opt5Text);

        // A null base URL loads the question text as UTF-8 HTML in the WebView.
        questionView.loadDataWithBaseURL(null, questionText, "text/html", "utf-8", null);
        LinearLayout webviewll = findViewById(R.id.webviewll);
        LinearLayout webviewll1 = findViewById(R.id.webviewll1);
        // The layout parameters are rebuilt on every question, so all three containers return to
        // full width and wrapped height.
        LinearLayout.LayoutParams ll1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webviewll1.setLayoutParams(ll1Params);
        LinearLayout.LayoutParams webviewllParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The int cast truncates; for example, 30dp at density 2.75 is 82.5 and becomes 82 px. The
        // outer container gets 30dp side margins and a 5dp top margin.
        int customMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, getResources().getDisplayMetrics());
        webviewllParams.setMargins(customMargin, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()), customMargin, 0);
        webviewll.setLayoutParams(webviewllParams);
        LinearLayout.LayoutParams questionViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int questionMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
        questionViewParams.setMargins(questionMargin, questionMargin, questionMargin, questionMargin);
        questionView.setLayoutParams(questionViewParams);
        // A 150dp minimum keeps the question area from collapsing when the HTML is short.
        webviewll.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150.0f, getResources().getDisplayMetrics()));
        // Both joker buttons are shown again for each new question.
        audienceButton.setVisibility(View.VISIBLE);
        fiftyFiftyButton.setVisibility(View.VISIBLE);
        // Options are re-enabled and their background is reset, clearing any state left by the
        // previous answer.
        opt1View.setEnabled(true);
        opt2View.setEnabled(true);
        opt3View.setEnabled(true);
        opt4View.setEnabled(true);
        opt5View.setEnabled(true);
        opt1View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        opt2View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        opt3View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        opt4View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        opt5View.setBackground(getDrawable(R.drawable.oval_exam_opt));
        // "eyoktur" marks an option that does not exist.
        if (opt1Text.equals("eyoktur")) {
            // INVISIBLE rather than GONE keeps the option's slot, so the other options do not
            // shift position.
            opt1View.setVisibility(View.INVISIBLE);
        } else {
            opt1View.setVisibility(View.VISIBLE);
        }

        if (opt2Text.equals("eyoktur")) {
            opt2View.setVisibility(View.INVISIBLE);
        } else {
            opt2View.setVisibility(View.VISIBLE);
        }

        if (opt3Text.equals("eyoktur")) {
            opt3View.setVisibility(View.INVISIBLE);
        } else {
            opt3View.setVisibility(View.VISIBLE);
        }

        if (opt4Text.equals("eyoktur")) {
            opt4View.setVisibility(View.INVISIBLE);
        } else {
            opt4View.setVisibility(View.VISIBLE);
        }

        if (opt5Text.equals("eyoktur")) {
            opt5View.setVisibility(View.INVISIBLE);
        } else {
            opt5View.setVisibility(View.VISIBLE);
        }

        // Padding is reapplied after the background reset.
        applyOptionPadding();
        // A flagged question shows the ads icon and, unless "removeAds" is "true", lets
        // loadInterstitialAd check its look-ahead window from this index.
        if (adsFlag.equals("1")) {
            adsButton.setVisibility(View.VISIBLE);
            boolean noAds = PreferenceStore.getString(this, "removeAds").equals("true");
            if (!noAds) {
                loadInterstitialAd();
            }
        } else {
            adsButton.setVisibility(View.INVISIBLE);
        }

        // A favourite flag of "1" shows the remove icon; any other value, including null, shows
        // the add icon.
        if ("1".equals(currentFav)) {
            favButton.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_remove));
        } else {
            favButton.setImageDrawable(getResources().getDrawable(R.drawable.exam_fav_add));
        }

        // With a time limit, the timer's start() is called again for each question shown.
        if (!timeLimit.equals("0")) {
            try {
                CountDownTimer timer = countDownTimer;
                if (timer != null) {
                    timer.start();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // When sound is enabled, a player left from the previous question is stopped and released,
        // and the field is cleared, so playSound begins fresh.
        boolean soundEnabled = PreferenceStore.getBoolean(getApplicationContext(), "sound", Boolean.FALSE);
        if (soundEnabled) {
            try {
                MediaPlayer player = mediaPlayer;
                if (player != null) {
                    player.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
