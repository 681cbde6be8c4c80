/*
 * Builds a form for choosing lesson, difficulty, question count and topic, sends a prompt through
 * AiClient, and turns the generated reply into an exam session. Reply text passes through
 * extractJsonObject, parseQuestions and normalizeQuestions, which accept several field spellings
 * and keep only items with a question, four options and an A–D answer. startExam stores the
 * cleaned array with ExamSessions, opens AiGeneratedExamActivity and runs SaveExamTask on a new
 * thread. A daily quota is kept in the "ai_test_quota" preferences under date, used and
 * reward_credit, and all three are reset whenever the stored date differs from today.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorvovik.sinif5.R;

import unnamed.AdLoadHandler;
import unnamed.AiAnswerCallback;
import unnamed.AiClient;
import unnamed.BaseActivity;
import unnamed.CreatorClickListener;
import unnamed.ExamSessions;
import unnamed.OpenFailedTask;
import unnamed.PreferenceStore;
import unnamed.RewardAd;
import unnamed.RewardRequest;
import unnamed.RewardRequestBuilder;
import unnamed.SaveExamTask;

public class AiTestCreatorActivity extends BaseActivity {
    public Spinner lessonSpinner;
    public Spinner difficultySpinner;
    public Spinner countSpinner;
    public EditText topicInput;
    public LinearLayout outputPanel;
    public TextView promptOutput;
    public TextView createButton;
    /**
     * Label that setLoading(false) puts back on the button; onCreate replaces it when a topic_hint
     * or topic extra is present, so the changed label survives a loading cycle.
     */
    public String createButtonText = "Test Taslağı Oluştur";
    /**
     * Written only by setLoading, so it always matches whether the create button is disabled.
     */
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_test_creator);

        lessonSpinner = findViewById(R.id.lesson_spinner);
        difficultySpinner = findViewById(R.id.difficulty_spinner);
        countSpinner = findViewById(R.id.count_spinner);
        topicInput = findViewById(R.id.topic_input);
        outputPanel = findViewById(R.id.output_panel);
        promptOutput = findViewById(R.id.prompt_output);
        createButton = findViewById(R.id.create_test);

        findViewById(R.id.bar_back).setOnClickListener(new CreatorClickListener(this, 0));
        createButton.setOnClickListener(new CreatorClickListener(this, 1));
        findViewById(R.id.go_home).setOnClickListener(new CreatorClickListener(this, 2));
        findViewById(R.id.go_categories).setOnClickListener(new CreatorClickListener(this, 3));
        findViewById(R.id.open_history).setOnClickListener(new CreatorClickListener(this, 4));

        ArrayAdapter<String> lessonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Matematik", "Türkçe", "Fen Bilimleri", "Sosyal Bilgiler", "İngilizce"});
        lessonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lessonSpinner.setAdapter(lessonAdapter);
        ArrayAdapter<String> difficultyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"Kolay", "Orta", "Zor", "Karışık"});
        difficultyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        difficultySpinner.setAdapter(difficultyAdapter);
        ArrayAdapter<String> countAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"5", "10", "15", "20"});
        countAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countSpinner.setAdapter(countAdapter);
        // Index 1 selects the second difficulty entry by default; the intent extras below never
        // change the difficulty spinner.
        difficultySpinner.setSelection(1);

        Intent intent = getIntent();
        if (intent != null) {
            // selectSpinnerItem ignores a null or unmatched extra, so the spinner keeps its
            // default; a count extra must equal "5", "10", "15" or "20" exactly.
            selectSpinnerItem(lessonSpinner, intent.getStringExtra("lesson"));
            selectSpinnerItem(countSpinner, intent.getStringExtra("count"));
            String topicHint = intent.getStringExtra("topic_hint");
            if (topicHint != null && !topicHint.trim().isEmpty()) {
                topicInput.setHint(topicHint.trim() + " kategorisinden istediğin konuyu yaz");
                createButtonText = "10 Soruluk Test Oluştur";
                createButton.setText(createButtonText);
            }
            // Handled after topic_hint; both set the same label, but only this one also fills the
            // input text.
            String topic = intent.getStringExtra("topic");
            if (topic != null && !topic.trim().isEmpty()) {
                topicInput.setText(topic);
                createButtonText = "10 Soruluk Test Oluştur";
                createButton.setText(createButtonText);
            }
        }

        // Clears counts from an earlier day before any quota check can read them.
        resetQuotaIfNewDay();
        // Returns without loading when no reward id is stored or an ad is already held.
        loadRewardAd();
    }

    /**
     * Disables the button through setLoading and shows the output panel before the asynchronous
     * request starts; the callback gets this activity, code 2 and the title. Nothing in this
     * method calls setLoading(false).
     */
    public final void requestTest(String prompt, String title) {
        setLoading(true);

        outputPanel.setVisibility(View.VISIBLE);
        promptOutput.setText("AI test hazırlanıyor, birazdan çözme ekranı açılacak...");

        Context appContext = getApplicationContext();

        AiClient.request(appContext, "test_creator", prompt, new AiAnswerCallback(this, 2, title));
    }


    /**
     * True until finishing begins or the activity is destroyed; loadRewardAd checks it before
     * loading.
     */
    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Trims first, cuts to maxLength characters, then trims again, so the result can be shorter
     * than maxLength; null gives an empty string. Example: truncate(3, "ab cd") cuts to "ab " and
     * returns "ab".
     */
    public static String truncate(int maxLength, String value) {
        if (value == null) return "";
        String clean = value.trim();
        if (clean.length() <= maxLength) return clean;
        return clean.substring(0, maxLength).trim();
    }

    /**
     * Non-object entries and items failing the checks are skipped, and survivors keep their order.
     * Example: {"soru":"2+2?","a":"3","b":"4","c":"5","d":"6","cevap":"b) 4"} gives answer "B) 4",
     * cut to "B", and is kept with options A–D.
     */
    public static JSONArray normalizeQuestions(JSONArray qs) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < qs.length(); i++) {
            JSONObject item = qs.optJSONObject(i);
            if (item == null) continue;

            // Each fallback key is read only when the key before it is absent.
            String question = item.optString("question", item.optString("soru", "")).trim();

            JSONObject options = item.optJSONObject("options");
            if (options == null) {
                try {
                    options = new JSONObject();
                    // With no nested "options" object, the flat keys are tried in the order
                    // uppercase letter, lowercase letter, then opt1–opt4.
                    options.put("A", item.optString("A", item.optString("a", item.optString("opt1", ""))));
                    options.put("B", item.optString("B", item.optString("b", item.optString("opt2", ""))));
                    options.put("C", item.optString("C", item.optString("c", item.optString("opt3", ""))));
                    options.put("D", item.optString("D", item.optString("d", item.optString("opt4", ""))));
                } catch (Exception ignored) { continue; }
            }

            // Keys are tried in the order answer, cevap, correct; after uppercasing only the first
            // character is kept, so "c) 12" becomes "C".
            String answer = item.optString("answer", item.optString("cevap", item.optString("correct", ""))).trim().toUpperCase();
            if (answer.length() > 1) answer = answer.substring(0, 1);

            // An item is dropped when the question or any option is empty, or the answer is not
            // one of A, B, C, D.
            if (question.isEmpty()
                    || options.optString("A").isEmpty()
                    || options.optString("B").isEmpty()
                    || options.optString("C").isEmpty()
                    || options.optString("D").isEmpty()
                    || (!"A".equals(answer) && !"B".equals(answer) && !"C".equals(answer) && !"D".equals(answer))) {
                continue;
            }

            // Lengths are capped at 260 characters per option, 900 for the question and 700 for
            // the explanation; a fixed text is used when both explanation and aciklama are absent.
            try {
                JSONObject cleanOptions = new JSONObject();
                cleanOptions.put("A", truncate(260, options.optString("A")));
                cleanOptions.put("B", truncate(260, options.optString("B")));
                cleanOptions.put("C", truncate(260, options.optString("C")));
                cleanOptions.put("D", truncate(260, options.optString("D")));

                JSONObject clean = new JSONObject();
                clean.put("question", truncate(900, question));
                clean.put("options", cleanOptions);
                clean.put("answer", answer);
                clean.put("explanation", truncate(700, item.optString("explanation", item.optString("aciklama", "Kısa çözüm açıklaması hazırlanamadı."))));
                out.put(clean);
            } catch (Exception ignored) {}
        }
        return out;
    }

    /**
     * Accepts a bare array, an object with "questions", or an object whose answer, content or text
     * field holds the JSON as a string, which is extracted and parsed again. Input is capped at
     * 80000 characters; text that is neither a valid array nor object throws JSONException.
     */
    public static JSONArray parseQuestions(String generated) throws JSONException {
        generated = truncate(80000, generated.trim());
        if (generated.startsWith("[")) return normalizeQuestions(new JSONArray(generated));
        JSONObject reply = new JSONObject(generated);
        if (reply.has("questions")) return normalizeQuestions(reply.getJSONArray("questions"));

        // The questions may be wrapped as text inside another response field
        String answer = reply.optString("answer", "");
        if (answer.isEmpty()) answer = reply.optString("content", "");
        if (answer.isEmpty()) answer = reply.optString("text", "");
        // The equality check ends recursion when the wrapped text is the whole input; with no
        // usable field an empty array comes back.
        if (!answer.isEmpty() && !answer.equals(generated)) {
            return parseQuestions(extractJsonObject(answer));
        }
        return new JSONArray();
    }

    /**
     * Every failure, including an empty question list, is caught and sent to OpenFailedTask on the
     * UI thread. runOnUiThread lets this run from any thread.
     */
    public final void startExam(String generated, String title) {
        try {
            String clean = extractJsonObject(generated);
            JSONArray questions = parseQuestions(clean);
            // Thrown on purpose so an empty result takes the same failure path as a parse error.
            if (questions.length() == 0) throw new IllegalArgumentException("empty");

            // The same compact string goes into the session and the saved copy, and the session id
            // in the intent links the exam screen to it.
            String compactQuestions = questions.toString();
            String sessionId = ExamSessions.create(title, compactQuestions);

            Intent intent = new Intent(AiTestCreatorActivity.this, AiGeneratedExamActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("session_id", sessionId);
            runOnUiThread(() -> startActivity(intent));

            final Context appContext = getApplicationContext();
            new Thread(new SaveExamTask(appContext, title, compactQuestions, 0)).start();

        } catch (Throwable t) {
            runOnUiThread(new OpenFailedTask(this, 0));
        }
    }

    // Daily allowance: 20 free questions plus any credit earned from reward ads
    public final boolean hasQuota(int amount) {
        // Resetting first means counts from an earlier day never block today. Example: used 15 and
        // amount 10 gives 25, which fails against 20, but passes with reward_credit 10 against 30.
        // This method only reads; it does not add amount to used.
        resetQuotaIfNewDay();
        SharedPreferences prefs = getSharedPreferences("ai_test_quota", MODE_PRIVATE);
        return prefs.getInt("used", 0) + amount <= 20 + prefs.getInt("reward_credit", 0);
    }

    public final void resetQuotaIfNewDay() {
        SharedPreferences prefs = getSharedPreferences("ai_test_quota", MODE_PRIVATE);
        // Locale.US keeps the digits ASCII; the day boundary follows the device's default time
        // zone.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // When no date is stored the comparison fails and all three values are written, so reward
        // credit lasts only for the day it was earned.
        if (!today.equals(prefs.getString("date", ""))) {
            prefs.edit().putString("date", today).putInt("used", 0).putInt("reward_credit", 0).apply();
        }
    }

    /**
     * loadRewardAd skips loading while this is non-null and sets it back to null if loading
     * throws.
     */
    public RewardAd rewardAd;
    public int unusedCounter;
    public String pendingContent;
    public String pendingTitle;

    /**
     * Needs a non-blank "reward" preference and a live activity; the result goes to AdLoadHandler
     * with code 1. Any Throwable is swallowed.
     */
    public final void loadRewardAd() {
        try {
            String rewardUid = PreferenceStore.getString(getApplicationContext(), "reward");
            if (rewardUid == null || rewardUid.trim().isEmpty()) return;
            if (rewardAd != null || !isActivityAlive()) return;
            RewardRequestBuilder request = new RewardRequestBuilder(0);
            RewardAd.load(this, rewardUid, new RewardRequest(request), new AdLoadHandler(this, 1));
        } catch (Throwable ignored) {
            rewardAd = null;
        }
    }

    public static String extractJsonObject(String response) {
        if (response == null) return "";
        String clean = response.trim();
        // Fences are removed only when the reply starts with them. A JSON array comes back whole;
        // other text is cut from the first "{" to the last "}". With no such pair the trimmed text
        // comes back unchanged.
        if (clean.startsWith("```")) {
            // The replacements act on every occurrence in the text, not only at its start.
            clean = clean.replace("```json", "").replace("```JSON", "").replace("```", "").trim();
        }
        if (clean.startsWith("[")) return clean;
        // Example: 'Here: {"questions":[]} done' becomes '{"questions":[]}'.
        int start = clean.indexOf("{");
        int end = clean.lastIndexOf("}");
        if (start >= 0 && end > start) {
            clean = clean.substring(start, end + 1);
        }
        return clean;
    }

    /**
     * Selects the first item whose toString equals the value exactly, case included; with no match
     * the current selection stays.
     */
    public static void selectSpinnerItem(Spinner spinner, String value) {
        if (value == null) return;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (value.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    public final void setLoading(boolean value) {
        loading = value;
        createButton.setEnabled(!value);
        // Alpha 0.62 dims the disabled button; the label switches to a progress text until loading
        // ends.
        createButton.setAlpha(value ? 0.62f : 1f);
        createButton.setText(value ? "Hazırlanıyor..." : createButtonText);
    }
}
