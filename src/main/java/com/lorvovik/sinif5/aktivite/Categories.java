/*
 * Shows a list of categories for one parent id, taken from the intent extra "id", or "0" when that
 * extra is absent. onCreate reads the intent, sets the title and the AI test card, and attaches
 * CategorySearchWatcher to the search box. It then either parses a cached response no more than
 * ten minutes old, or queues a GET request whose listener receives the URL. parseCategories fills
 * all_cat from the JSON and hands off to filterCategories, which builds the visible list from
 * all_cat and the current search text. A loading layout stays on screen until parsing ends,
 * whether it succeeds or fails.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.Category;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ActivityLauncher;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.CategoriesClickListener;
import unnamed.CategoriesResponseListener;
import unnamed.CategoryClickListener;
import unnamed.CategoryListAdapter;
import unnamed.CategorySearchWatcher;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.RequestQueues;
import unnamed.ResponseCache;

public class Categories extends BaseActivity {

    /**
     * Read from the "isFlag" extra only to choose the loading message, then reset to false in
     * onCreate, so it is false once onCreate returns.
     */
    public Boolean examFlag = false;
    public ImageView settings, geri;

    /**
     * kategoriID is the extra "id" or "0"; kategoriBASLIK is the extra "title" or the cat_title
     * string.
     */
    public String kategoriID, kategoriBASLIK;
    public TextView baslik;
    public ListView listView;
    /**
     * all_cat holds every parsed category; filtered_cat and filteredCategories point to the same
     * list, which each filterCategories call rebuilds.
     */
    public ArrayList<Category> all_cat, filtered_cat, filteredCategories;

    // Yükleniyor
    public LinearLayout loadingLayout;
    public TextView loadingMessage;

    public LinearLayout aiCard;
    public TextView aiCardTitle;
    public EditText searchInput;
    /**
     * Subject code from the "adventure_subject" extra; when it is not blank, resolveSubjectCode
     * returns it without looking at the title.
     */
    public String adventureSubject = "";

    /**
     * Maps a title to a code by the first keyword found in its lowercased form, checked in order:
     * "Fen Bilimleri" becomes "fen bilimleri", matches "fen" and gives "science". A null title, or
     * one with no keyword, gives "".
     */
    public final String resolveSubjectCode(String subjectTitle) {
        if (adventureSubject != null && !adventureSubject.trim().isEmpty()) {
            return adventureSubject;
        }
        String s = (subjectTitle == null) ? "" : subjectTitle.toLowerCase();
        if (s.contains("matematik")) return "math";
        if (s.contains("türk") || s.contains("turk")) return "turkish";
        if (s.contains("fen")) return "science";
        if (s.contains("sosyal")) return "social";
        if (s.contains("ingiliz") || s.contains("english")) return "english";
        return "";
    }

    @Override
    public final void onBackPressed() {
        // Opened with a parent id, back goes to the previous screen; opened without one, it
        // launches MainActivity instead.
        if (getIntent().hasExtra("id")) {
            super.onBackPressed();
        } else {
            ActivityLauncher.launch(Categories.this, com.lorvovik.sinif5.aktivite.MainActivity.class);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        ImageView main, cat, lead, prof;

        main = (ImageView) findViewById(R.id.bar_main);
        cat = (ImageView) findViewById(R.id.bar_categories);
        lead = (ImageView) findViewById(R.id.bar_leaderboard);
        prof = (ImageView) findViewById(R.id.bar_profile);

        // The current tab gets its active icon and no listener; the other bar buttons share one
        // listener type, told apart by index.
        main.setOnClickListener(new CategoriesClickListener(this, 0));

        cat.setImageResource(R.drawable.bottombar_categories_active);

        lead.setOnClickListener(new CategoriesClickListener(this, 1));
        prof.setOnClickListener(new CategoriesClickListener(this, 2));

        baslik = (TextView) findViewById(R.id.bar_title);
        listView = (ListView) findViewById(R.id.liste);

        // Loading elemanları
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadingMessage = (TextView) findViewById(R.id.loadingMessage);

        geri = findViewById(R.id.bar_back);

        settings = findViewById(R.id.bat_settings);
        aiCard = findViewById(R.id.ai_category_card);
        aiCardTitle = findViewById(R.id.ai_category_title);
        searchInput = findViewById(R.id.search_input);

        baslik.setTypeface(FontProvider.getCustomTypeFace(getApplicationContext()));

        geri.setOnClickListener(new CategoriesClickListener(this, 3));
        settings.setOnClickListener(new CategoriesClickListener(this, 4));

        // İsExam
        Intent intent = getIntent();
        if (intent.hasExtra("isFlag")) examFlag = intent.getBooleanExtra("isFlag", false);
        if (intent.hasExtra("adventure_subject")) {
            adventureSubject = intent.getStringExtra("adventure_subject");
        }
        // examFlag is used only here and is reset at once.
        if (examFlag) {
            loadingMessage.setText(R.string.load_exams_text);
            examFlag = false;
        }

        // Loading göster
        loadingLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);


        // The bar title is set only when an id is given; at the top level kategoriBASLIK is still
        // filled, so later code always has a title.
        if (intent.hasExtra("id")) {
            kategoriID = getIntent().getStringExtra("id");

            if (intent.hasExtra("title")) {
                kategoriBASLIK = getIntent().getStringExtra("title");
                baslik.setText(kategoriBASLIK);
            } else {
                kategoriBASLIK = getString(R.string.cat_title);
                baslik.setText(kategoriBASLIK);
            }

        } else {
            kategoriID = "0";

            kategoriBASLIK = getString(R.string.cat_title);
        }

        // The AI test card appears only inside a category, and a blank title falls back to
        // cat_title: the title "  Kesirler " shows "Yapay Zeka ile Kesirler Testi Oluştur".
        if ("0".equals(kategoriID)) {
            aiCard.setVisibility(View.GONE);
        } else {
            String konuBaslik = (kategoriBASLIK != null && !kategoriBASLIK.trim().isEmpty())
                    ? kategoriBASLIK.trim()
                    : getString(R.string.cat_title);
            aiCardTitle.setText("Yapay Zeka ile " + konuBaslik + " Testi Oluştur");
            aiCard.setVisibility(View.VISIBLE);
            aiCard.setOnClickListener(new ActionClickListener(this, 2, konuBaslik));
        }

        searchInput.addTextChangedListener(new CategorySearchWatcher(this));


        // Both lists must exist before the cached or network response is parsed, because
        // parseCategories clears all_cat.
        filtered_cat = new ArrayList<>();
        all_cat = new ArrayList<>();

        // API Code
        String apicode = PreferenceStore.getString(
                getApplicationContext(),
                "apicode"
        );

        // The URL carries the api code and the id, and it is also the cache key.
        String api_url = ApiUrls.withParam("categories", apicode, "id", kategoriID);
        // 10 * 60 * 1000 = 600000 ms, so a stored response at most ten minutes old is reused; an
        // empty string means there is no usable entry, and the request below is made.
        String cached = ResponseCache.get(getApplicationContext(), api_url, 10 * 60 * 1000L);
        if (!cached.isEmpty()) {
            parseCategories(cached);
            // Returning here means a cache hit makes no network request.
            return;
        }

        RequestQueues.get(getApplicationContext()).add(new ApiRequest(Request.Method.GET, api_url,
                new CategoriesResponseListener(this, api_url), new CategoriesResponseListener(this, api_url)));
    }

    /**
     * Rebuilds the list from all_cat, keeping titles that contain the trimmed, lowercased query: "
     * KES" becomes "kes" and keeps "Kesirler". A null or empty query keeps every category, and the
     * method returns at once if all_cat has not been created.
     */
    public final void filterCategories(String rawQuery) {
        if (all_cat == null) return;
        String query = rawQuery == null ? "" : rawQuery.trim().toLowerCase();
        // A new list is made on each call, so an adapter set earlier keeps its old list.
        filteredCategories = filtered_cat = new ArrayList<>();
        for (Category category : all_cat) {
            if (query.isEmpty() || category.getTitle().toLowerCase().contains(query)) {
                filtered_cat.add(category);
            }
        }
        Context context = getApplicationContext();
        // A new adapter is made each time, and its public fields are set directly after
        // construction.
        CategoryListAdapter adapter = new CategoryListAdapter(context, R.layout.item_cat, filtered_cat, 0);
        adapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        adapter.layoutRes = R.layout.item_cat;
        adapter.items = filtered_cat;
        adapter.context = context;
        listView.setAdapter(adapter);
    }

    /**
     * Replaces all_cat with the entries of the "categories" array, then shows the list filtered by
     * the current search text. Any JSON error, such as a missing key, is caught: the loading
     * layout and the list are both hidden, and entries read before the error stay in all_cat.
     */
    public final void parseCategories(String responseText) {
        try {
            // Cleared first so that parsing again does not add duplicates.
            all_cat.clear();
            JSONObject response = new JSONObject(responseText);
            JSONArray ids = response.getJSONArray("categories");

            for (int i = 0; i < ids.length(); i++) {

                JSONObject cat = ids.getJSONObject(i);

                Category k = new Category();

                String type, id, background, title, img, optnum, questime, ques, cat2, ctrue, cfalse, cna, point;
                Charset charset = StandardCharsets.UTF_8;

                type = new String(cat.getString("type").getBytes(charset), charset);
                id = new String(cat.getString("id").getBytes(charset), charset);
                background = new String(cat.getString("background").getBytes(charset), charset);
                title = new String(cat.getString("title").getBytes(charset), charset);
                img = new String(cat.getString("img").getBytes(charset), charset);
                optnum = new String(cat.getString("optnum").getBytes(charset), charset);
                questime = new String(cat.getString("questime").getBytes(charset), charset);
                ques = new String(cat.getString("ques").getBytes(charset), charset);
                cat2 = new String(cat.getString("cat").getBytes(charset), charset);

                k.setBackground(background);
                k.setId(id);
                k.setTitle(title);
                k.setImg(img);
                k.setType(type);
                k.setOptnum(optnum);
                k.setQuestime(questime);
                k.setQues(ques);
                k.setCat(cat2);

                // Only "exam" entries carry ctrue, cfalse and cna; other types get empty strings,
                // so all three are set for every category.
                if (type.equals("exam")) {
                    ctrue = new String(cat.getString("ctrue").getBytes(charset), charset);
                    cfalse = new String(cat.getString("cfalse").getBytes(charset), charset);
                    cna = new String(cat.getString("cna").getBytes(charset), charset);

                    k.setCtrue(ctrue);
                    k.setCfalse(cfalse);
                    k.setCna(cna);
                } else {
                    k.setCfalse("");
                    k.setCtrue("");
                    k.setCna("");
                }


                // point is required for every type, and a missing key ends parsing through the
                // catch.
                k.setPoint(new String(cat.getString("point").getBytes(charset), charset));

                all_cat.add(k);
            }

            // Yükleniyor kaldır
            loadingLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // Applying the text already typed keeps the search in effect when the data arrives
            // after the user has started typing.
            filterCategories(searchInput.getText().toString());

            // The item click listener is attached only after a successful parse.
            listView.setOnItemClickListener(new CategoryClickListener(Categories.this, 0));
        } catch (Exception e) {
            loadingLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }


}
