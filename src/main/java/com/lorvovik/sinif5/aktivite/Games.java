/*
 * Builds the adventure screen of a quiz app. On creation it updates a daily login streak in the
 * "adventure_path" preferences, fills a list of achievement cards and three daily tasks, shows a
 * day-based English tip, and draws both lists as rows built in code. Progress comes from
 * getProgress, which reads a total-correct count from PreferenceStore, the streak, or per-subject
 * counters. A row counts as completed when progress reaches its target, and as claimed once a
 * "claimed_<id>" flag is set. Each row gets a CardClickListener carrying that state, and both
 * render methods rebuild their container from scratch, so they can run again after state changes.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ActivityLauncher;
import unnamed.PreferenceStore;
import unnamed.Assertions;
import unnamed.VolleyQueue;
import unnamed.BaseActivity;
import unnamed.ApiRequest;
import unnamed.NavClickListener;
import unnamed.ResponseHandler;
import unnamed.CardClickListener;
import unnamed.AdventureCard;
import unnamed.DailyTask;

public class Games extends BaseActivity {

    /**
     * Zero used as the starting value for counters and defaults; it is assigned in the static
     * block below, so it is a constant field but not a compile-time constant.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Achievement cards (AdventureCard), filled once in onCreate in display order and walked by
     * renderCards; the list is a raw type, so elements are cast back when read.
     */
    public final ArrayList cardList = new ArrayList();
    /**
     * The DailyTask entries drawn by renderDailyTasks; each also carries an activity class given
     * in onCreate.
     */
    public final ArrayList dailyTaskList = new ArrayList();
    public LinearLayout cardContainer;
    public LinearLayout dailyTasksContainer;
    public TextView adventureSubtitle;
    public TextView rewardSummary;
    public TextView dailyEnglishTitle;
    public TextView dailyEnglishText;
    /**
     * Cards whose target is reached but whose claim flag is not yet set; recomputed from zero on
     * every renderCards pass and shown in rewardSummary.
     */
    public int claimableCount = ZERO;
    /**
     * Cards whose progress has reached their target, whether claimed or not.
     */
    public int completedCount = ZERO;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyunlar);

        ImageView barhome = (ImageView) findViewById(R.id.bar_main);
        ImageView barkonu = (ImageView) findViewById(R.id.bar_categories);
        ImageView barliderlik = (ImageView) findViewById(R.id.bar_leaderboard);
        ImageView barhesap = (ImageView) findViewById(R.id.bar_profile);
        barhome.setOnClickListener(new NavClickListener(this, ZERO));
        barkonu.setOnClickListener(new NavClickListener(this, 1));
        barliderlik.setOnClickListener(new NavClickListener(this, 2));
        barhesap.setOnClickListener(new NavClickListener(this, 3));
        findViewById(R.id.bar_back).setOnClickListener(new NavClickListener(this, 4));

        cardContainer = (LinearLayout) findViewById(R.id.card_container);
        dailyTasksContainer = (LinearLayout) findViewById(R.id.daily_tasks_container);
        adventureSubtitle = (TextView) findViewById(R.id.adventure_subtitle);
        rewardSummary = (TextView) findViewById(R.id.reward_summary);
        dailyEnglishTitle = (TextView) findViewById(R.id.daily_english_title);
        dailyEnglishText = (TextView) findViewById(R.id.daily_english_text);

        Assertions.check(this);
        // All adventure state (last_day, streak, claimed_ flags, per-subject _correct counters and
        // daily task counts) lives in this one private preferences file, which later methods
        // reopen by the same name.
        SharedPreferences prefs = getSharedPreferences("adventure_path", Context.MODE_PRIVATE);
        String today = formatDayKey(0);
        String yesterday = formatDayKey(-1);
        String lastDay = prefs.getString("last_day", "");
        // Extend the streak when the last visit was yesterday, otherwise restart it
        if (!today.equals(lastDay)) {
            // If last_day holds yesterday's key and the stored streak is 4, it becomes 5; if
            // last_day is older or empty, as on a first visit, it resets to 1. A matching last_day
            // skips the block, so this runs at most once per calendar day.
            int streak = yesterday.equals(lastDay) ? prefs.getInt("streak", 0) + 1 : 1;
            prefs.edit().putString("last_day", today).putInt("streak", streak).apply();
        }

        // Clearing first guarantees the list holds exactly the cards added below.
        cardList.clear();

        // Each call adds three tiers (100, 250 and 500 correct answers); the key becomes the card
        // id prefix and the category that getProgress maps to "<key>_correct". Five subjects give
        // 15 cards.
        addSubjectCards(R.drawable.adventure_icon_math, "Matematik", "math", "#1E88E5");
        addSubjectCards(R.drawable.adventure_icon_turkish, "Türkçe", "turkish", "#D81B60");
        addSubjectCards(R.drawable.adventure_icon_science, "Fen Bilimleri", "science", "#43A047");
        addSubjectCards(R.drawable.adventure_icon_social, "Sosyal Bilgiler", "social", "#FB8C00");
        addSubjectCards(R.drawable.adventure_icon_english, "İngilizce", "english", "#7E57C2");

        // General cards use category "general", whose progress is the total correct count read
        // through PreferenceStore.
        cardList.add(new AdventureCard("general_50", "Soru Gezgini", "Toplam 50 doğru cevap", "general", 50, 10, "#0B8F8C", R.drawable.adventure_icon_general));
        cardList.add(new AdventureCard("general_250", "Soru Kahramanı", "Toplam 250 doğru cevap", "general", 250, 25, "#2FB344", R.drawable.adventure_icon_general));
        cardList.add(new AdventureCard("general_1000", "Soru Efsanesi", "Toplam 1000 doğru cevap", "general", 1000, 75, "#F2A007", R.drawable.adventure_icon_general));

        // Streak cards compare the login streak updated above against 1, 3, 7, 14 and 30 days.
        cardList.add(new AdventureCard("streak_1", "İlk Gün Rozeti", "Bugün giriş yap", "streak", 1, 5, "#00A5A5", R.drawable.adventure_icon_streak));
        cardList.add(new AdventureCard("streak_3", "3 Günlük Rota", "3 gün üst üste giriş yap", "streak", 3, 10, "#009688", R.drawable.adventure_icon_streak));
        cardList.add(new AdventureCard("streak_7", "Haftalık Kaşif", "7 gün üst üste giriş yap", "streak", 7, 20, "#1976D2", R.drawable.adventure_icon_streak));
        cardList.add(new AdventureCard("streak_14", "Disiplinli Yolcu", "14 gün üst üste giriş yap", "streak", 14, 35, "#5E35B1", R.drawable.adventure_icon_streak));
        cardList.add(new AdventureCard("streak_30", "Ayın Maceracısı", "30 gün üst üste giriş yap", "streak", 30, 60, "#C62828", R.drawable.adventure_icon_streak));

        // These English cards also use category "streak", so they complete at the same moments as
        // the streak cards with equal targets, but they have their own ids and claim flags. In
        // total the list holds 15 + 3 + 5 + 5 = 28 cards.
        cardList.add(new AdventureCard("english_info_1", "Hello Kartı", "Günlük İngilizce bilgisini aç", "streak", 1, 5, "#5C6BC0", R.drawable.adventure_icon_english));
        cardList.add(new AdventureCard("english_info_3", "Kelime Avcısı", "3 günlük İngilizce bilgisi gör", "streak", 3, 10, "#3949AB", R.drawable.adventure_icon_english));
        cardList.add(new AdventureCard("english_info_7", "Cümle Kurucusu", "7 günlük İngilizce alışkanlığı", "streak", 7, 20, "#283593", R.drawable.adventure_icon_english));
        cardList.add(new AdventureCard("english_info_14", "Mini Translator", "14 gün İngilizce bilgisini takip et", "streak", 14, 30, "#1A237E", R.drawable.adventure_icon_english));
        cardList.add(new AdventureCard("english_info_30", "English Explorer", "30 günlük İngilizce serisi", "streak", 30, 50, "#0D47A1", R.drawable.adventure_icon_english));

        dailyTaskList.clear();
        // Daily task progress is read straight from a preference keyed by the task id, not through
        // getProgress.
        dailyTaskList.add(new DailyTask("daily_questions", "10 Soru Çöz", "Bugün herhangi bir testten 10 soru tamamla.", 10, 10, "#1E88E5", R.drawable.adventure_icon_task, Categories.class));
        dailyTaskList.add(new DailyTask("daily_wrong_fixed", "1 Yanlışını Düzelt", "Yanlışlarım bölümünden 1 soruyu doğru yap.", 1, 15, "#D81B60", R.drawable.main_mode_fav_icon, WrongQuestionsActivity.class));
        dailyTaskList.add(new DailyTask("daily_subject_study", "1 Konu Çalış", "Konu Çalış bölümünden bir konu anlatımı aç.", 1, 10, "#43A047", R.drawable.adventure_icon_turkish, CategoriesSubject.class));
        // Needs the containers found above; it reads only dailyTaskList and preferences, so it can
        // run before the cards are built.
        renderDailyTasks();

        String[][] tips = {
                {"Useful phrase", "Can I try again? = Tekrar deneyebilir miyim?"},
                {"Mini grammar", "I am, you are, he/she is. Kendinden bahsederken 'I am' kullanılır."},
                {"Word pair", "learn = öğrenmek, teach = öğretmek. İkisi karıştırılmasın."},
                {"Question word", "Why? = Neden? Because = Çünkü."},
                {"Daily sentence", "I can solve this question. = Bu soruyu çözebilirim."},
                {"Tiny tip", "İngilizcede cümle başındaki I her zaman büyük yazılır."},
                {"Practice", "Today I studied math. = Bugün matematik çalıştım."}
        };
        // DAY_OF_YEAR runs from 1 to 366, so the tip rotates through the seven entries; day 45
        // gives 45 % 7 = 3, the "Question word" tip. The same tip shows all day.
        int tipIndex = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % tips.length;
        dailyEnglishTitle.setText(tips[tipIndex][0]);
        dailyEnglishText.setText(tips[tipIndex][1]);

        // Rendered last, after the streak update, so streak cards and the subtitle see today's
        // value.
        renderCards();
    }

    @Override
    public final void onBackPressed() {
        // Opens MainActivity without calling super, so the default back behaviour never runs here.
        ActivityLauncher.open(this, MainActivity.class);
    }

    /**
     * Tier rewards are 10, 25 and 50 jokers, and titles are built by concatenation; key "math"
     * gives ids math_100, math_250 and math_500.
     */
    public final void addSubjectCards(int icon, String title, String key, String color) {
        cardList.add(new AdventureCard(key + "_100", title + " Çırağı", title + " dersinde 100 doğru cevap", key, 100, 10, color, icon));
        cardList.add(new AdventureCard(key + "_250", title + " Kalfası", title + " dersinde 250 doğru cevap", key, 250, 25, color, icon));
        cardList.add(new AdventureCard(key + "_500", title + " Ustası", title + " dersinde 500 doğru cevap", key, 500, 50, color, icon));
    }

    public final void renderCards() {
        // Clearing the views and both counters first lets this run repeatedly without duplicating
        // rows or inflating the totals.
        cardContainer.removeAllViews();
        claimableCount = ZERO;
        completedCount = ZERO;

        Iterator cards = cardList.iterator();
        while (cards.hasNext()) {
            AdventureCard card = (AdventureCard) cards.next();
            int progress = getProgress(card.category);
            boolean completed = progress >= card.target;
            // The claim flag is read per card from the same preferences file; markClaimed writes
            // this key.
            boolean claimed = getSharedPreferences("adventure_path", Context.MODE_PRIVATE)
                    .getBoolean("claimed_" + card.id, false);
            if (completed) {
                completedCount++;
            }
            // A card is claimable only while it is completed and not yet flagged; claimed cards
            // still count as completed.
            if (completed && !claimed) {
                claimableCount++;
            }

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));

            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.setMargins(0, 0, 0, dpToPx(10));
            row.setLayoutParams(rowParams);
            row.setBackground(createCardBackground(card.color, completed));
            // Unfinished cards are dimmed to 62% opacity on top of the grey background from
            // createCardBackground.
            row.setAlpha(completed ? 1f : 0.62f);

            ImageView icon = new ImageView(this);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(48), dpToPx(48));
            iconParams.setMargins(0, 0, dpToPx(12), 0);
            icon.setLayoutParams(iconParams);
            icon.setPadding(dpToPx(9), dpToPx(9), dpToPx(9), dpToPx(9));
            icon.setImageResource(card.iconRes);
            int iconBg = completed ? Color.WHITE : Color.parseColor("#E4EBF0");
            GradientDrawable iconBackground = new GradientDrawable();
            iconBackground.setShape(GradientDrawable.OVAL);
            iconBackground.setColor(iconBg);
            icon.setBackground(iconBackground);
            row.addView(icon);

            LinearLayout info = new LinearLayout(this);
            info.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 makes the text column take whatever width the 48dp icon and
            // its margin leave.
            info.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView name = new TextView(this);
            name.setText(card.title);
            name.setTextColor(completed ? Color.WHITE : Color.parseColor("#15313B"));
            name.setTextSize(17);
            name.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            info.addView(name);

            TextView reward = new TextView(this);
            reward.setText(card.description + "  Ödül: " + card.reward + " joker");
            reward.setTextColor(Color.parseColor(completed ? "#EAFDF8" : "#607D8B"));
            reward.setTextSize(13);
            LinearLayout.LayoutParams rewardParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rewardParams.setMargins(0, dpToPx(3), 0, dpToPx(7));
            reward.setLayoutParams(rewardParams);
            info.addView(reward);

            ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(card.target);
            // Capped at the target, so overshoot such as 130 correct on a 100 card shows a full
            // bar.
            bar.setProgress(Math.min(progress, card.target));
            info.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(8)));

            TextView progressText = new TextView(this);
            // Claimed is checked before completed, so a claimed card always reads as collected
            // even though completed is also true.
            if (claimed) {
                progressText.setText("Ödül alındı");
            } else if (completed) {
                progressText.setText("Hazır: dokun ve ödülü al");
            } else {
                progressText.setText(Math.min(progress, card.target) + " / " + card.target);
            }
            progressText.setTextColor(completed ? Color.WHITE : Color.parseColor("#455A64"));
            progressText.setTextSize(12);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            progressParams.setMargins(0, dpToPx(6), 0, 0);
            progressText.setLayoutParams(progressParams);
            info.addView(progressText);

            row.addView(info);

            // The listener receives the state captured at render time plus mode 0, while daily
            // task rows pass 1. Because the booleans are copied, rows must be re-rendered before a
            // click can see a newer claim.
            row.setOnClickListener(new CardClickListener(this, completed, claimed, card, 0));
            cardContainer.addView(row);
        }

        // Set after the loop because the counts are only complete then; the streak falls back to 1
        // if it was never stored.
        int streak = getProgress("streak");
        int generalCorrect = getProgress("general");
        adventureSubtitle.setText(streak + " günlük seri devam ediyor. Toplam doğru cevap: " + generalCorrect + ". Kartları açtıkça joker ödüllerini toplayabilirsin.");
        // With 6 cards done and 2 of them unclaimed, this reads "Kazanılan kart: 6 / 28   Alınacak
        // ödül: 2".
        rewardSummary.setText("Kazanılan kart: " + completedCount + " / " + cardList.size() + "   Alınacak ödül: " + claimableCount);
    }

    public final void renderDailyTasks() {
        Assertions.check(this);
        dailyTasksContainer.removeAllViews();

        Iterator tasks = dailyTaskList.iterator();
        while (tasks.hasNext()) {
            DailyTask task = (DailyTask) tasks.next();
            Assertions.check(this);
            // The key is the bare task id, for example "daily_questions"; with nothing stored the
            // value is 0, so a fresh task shows 0 / 10.
            int progress = getSharedPreferences("adventure_path", Context.MODE_PRIVATE).getInt(task.id, 0);
            boolean completed = progress >= task.target;
            boolean claimed = getSharedPreferences("adventure_path", Context.MODE_PRIVATE)
                    .getBoolean("claimed_" + task.id, false);

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dpToPx(14), dpToPx(12), dpToPx(14), dpToPx(12));

            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.setMargins(0, 0, 0, dpToPx(10));
            row.setLayoutParams(rowParams);
            // Unlike cards, task rows are not dimmed; only the background and text colours change
            // with completion.
            row.setBackground(createCardBackground(task.color, completed));

            ImageView icon = new ImageView(this);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(44), dpToPx(44));
            iconParams.setMargins(0, 0, dpToPx(12), 0);
            icon.setLayoutParams(iconParams);
            icon.setPadding(dpToPx(9), dpToPx(9), dpToPx(9), dpToPx(9));
            icon.setImageResource(task.iconRes);
            int iconBg = completed ? Color.WHITE : Color.parseColor("#E4EBF0");
            GradientDrawable iconBackground = new GradientDrawable();
            iconBackground.setShape(GradientDrawable.OVAL);
            iconBackground.setColor(iconBg);
            icon.setBackground(iconBackground);
            row.addView(icon);

            LinearLayout info = new LinearLayout(this);
            info.setOrientation(LinearLayout.VERTICAL);
            info.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView name = new TextView(this);
            name.setText(task.title);
            name.setTextColor(completed ? Color.WHITE : Color.parseColor("#15313B"));
            name.setTextSize(16);
            name.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            info.addView(name);

            TextView desc = new TextView(this);
            desc.setText(task.description + " Ödül: " + task.reward + " joker");
            desc.setTextColor(Color.parseColor(completed ? "#EAFDF8" : "#607D8B"));
            desc.setTextSize(13);
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.setMargins(0, dpToPx(3), 0, dpToPx(7));
            desc.setLayoutParams(descParams);
            info.addView(desc);

            ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(task.target);
            bar.setProgress(Math.min(progress, task.target));
            info.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(8)));

            TextView progressText = new TextView(this);
            if (claimed) {
                progressText.setText("Bugünkü ödül alındı");
            } else if (completed) {
                progressText.setText("Tamamlandı: dokun ve ödülü al");
            } else {
                // Only unfinished tasks invite the user to go to the task; the other two states
                // point to the reward.
                progressText.setText(Math.min(progress, task.target) + " / " + task.target + " - dokun ve göreve git");
            }
            progressText.setTextColor(completed ? Color.WHITE : Color.parseColor("#455A64"));
            progressText.setTextSize(12);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            progressParams.setMargins(0, dpToPx(6), 0, 0);
            progressText.setLayoutParams(progressParams);
            info.addView(progressText);

            row.addView(info);
            // Mode 1 distinguishes task rows for the shared CardClickListener, and the task
            // object, including its activity class, is passed along.
            row.setOnClickListener(new CardClickListener(this, completed, claimed, task, 1));
            dailyTasksContainer.addView(row);
        }
    }

    public final int getProgress(String key) {
        // The total correct count is stored as a string under "examtrue"; a missing or non-numeric
        // value makes parseInt throw, and the method then yields 0.
        if ("general".equals(key)) {
            String stored = PreferenceStore.get(this, "examtrue");
            try {
                return Integer.parseInt(stored);
            } catch (Exception ignored) {
                return ZERO;
            }
        }
        if ("streak".equals(key)) {
            // Default 1 matches onCreate, which writes a streak of at least 1 on the first visit.
            return getSharedPreferences("adventure_path", Context.MODE_PRIVATE).getInt("streak", 1);
        }
        // Any other key is treated as a subject category; "science" reads "science_correct",
        // defaulting to 0.
        return getSharedPreferences("adventure_path", Context.MODE_PRIVATE).getInt(key + "_correct", ZERO);
    }

    public final GradientDrawable createCardBackground(String color, boolean completed) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dpToPx(8));
        // Completed rows use the card's own hex colour, and all others share one grey; an
        // unparsable colour string makes Color.parseColor throw.
        background.setColor(Color.parseColor(completed ? color : "#EDF3F6"));
        // "#00FFFFFF" has alpha 00, so completed rows get an invisible 1dp border and keep the
        // same size as bordered rows.
        background.setStroke(dpToPx(1), Color.parseColor(completed ? "#00FFFFFF" : "#D8E4EA"));
        return background;
    }

    public final void addJokers(int amount) {
        // The joker count is kept as a string; a missing or unparsable value counts as 0, while a
        // stored "7" plus an amount of 10 stores "17".
        String current = PreferenceStore.get(this, "joker");
        int jokerCount;
        try {
            jokerCount = Integer.parseInt(current);
        } catch (Exception ignored) {
            jokerCount = 0;
        }
        PreferenceStore.put(this, "joker", String.valueOf(jokerCount + amount));

        // The local total is saved first, then the same amount is sent to the server by a GET
        // request on the app's Volley queue. Success and error go to two ResponseHandler
        // instances, and this method returns without waiting for the reply.
        VolleyQueue.getInstance(getApplicationContext())
                .add(new ApiRequest(Request.Method.GET,
                        "https://quizapp.example/5/api/index2.php?get=addJokerWheel&apicode=" +
                        PreferenceStore.get(getApplicationContext(), "apicode") + "&kazanilan=" +
                        String.valueOf(amount), new ResponseHandler(22), new ResponseHandler(23)));
    }

    public final void markClaimed(String cardId) {
        // apply() writes to disk asynchronously, but the in-memory preferences see the flag at
        // once, so a following renderCards shows "Ödül alındı".
        getSharedPreferences("adventure_path", Context.MODE_PRIVATE)
                .edit().putBoolean("claimed_" + cardId, true).apply();
    }

    public static String formatDayKey(int offsetDays) {
        // Calendar.add handles month and year rollover, so an offset of -1 on the first day of a
        // year yields the last day of the previous year.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, offsetDays);
        // The fixed pattern with Locale.US keeps the digits ASCII, so keys compare equal whatever
        // the device locale.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(calendar.getTimeInMillis()));
    }

    public final int dpToPx(int dp) {
        // Multiplies by the screen density and truncates; at density 2.75, 14dp becomes 38.5 and
        // is returned as 38 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
