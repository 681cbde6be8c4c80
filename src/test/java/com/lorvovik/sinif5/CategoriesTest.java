/*
 * Checks the category tree, its row adapters, the lesson subject screens and the subject detail
 * pages against the server's seeded data, as the default user. Most tests launch a screen, wait
 * through open() or waitFor until its adapter holds the expected rows, then click an item and read
 * the intent that next() returns. Some then launch that intent to follow the tree one level down.
 * Row text is read by asking the adapter for a new view rather than from the list's laid-out
 * children.
 */
package com.lorvovik.sinif5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvovik.sinif5.aktivite.Categories;
import com.lorvovik.sinif5.aktivite.CategoriesSubject;
import com.lorvovik.sinif5.aktivite.SubjectDetails;
import com.lorvovik.sinif5.aktivite.SubjectDetails2;
import com.lorvovik.sinif5.aktivite.VideoEnabledWebView;
import com.lorvovik.sinif5.models.Category;
import com.lorvovik.sinif5.models.Leader;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CategoryListAdapter;
import unnamed.ListItemAdapter;

/** Test categories and lesson subjects, as Ayşe. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest extends AppTestBase {

    Categories open(Intent in, int rows) {
        Categories a = launch(Categories.class, in);
        // The rows load in the background, so the test waits both for the adapter to be set and
        // for its exact row count.
        waitFor(() -> a.listView.getAdapter() != null && a.listView.getAdapter().getCount() == rows);
        return a;
    }

    String row(Categories a, int pos, int id) {
        // A null convertView makes the adapter build a new row, so the read does not depend on the
        // ListView having laid out.
        View v = a.listView.getAdapter().getView(pos, null, a.listView);
        TextView t = v.findViewById(id);
        // A hidden field reads as "-", so a hidden value can be told apart from empty text.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "-";
    }

    @Test
    public void treeOpensFoldersThenTests() {
        Categories top = open(new Intent(ctx, Categories.class), 3);
        // On the top level the AI card is hidden. Inside a folder it is shown, as checked further
        // down.
        assertEquals(View.GONE, top.aiCard.getVisibility());
        assertEquals("Matematik", row(top, 0, R.id.tv_title));
        assertEquals("Kategori", row(top, 0, R.id.tv_tag));
        // A null view, position 0 and id 0 are enough to fire the list's item click listener.
        top.listView.performItemClick(null, 0, 0);
        Intent folder = next(top);
        assertEquals("Categories", screen(folder));
        assertEquals("1", folder.getStringExtra("id"));
        assertEquals("math", folder.getStringExtra("adventure_subject"));

        Categories tests = open(folder, 1);
        assertEquals("Matematik", text(tests, R.id.bar_title));
        assertEquals("Kesirler Testi", row(tests, 0, R.id.tv_title));
        // 02:30 is 150 seconds: 30 s per question times the 5 questions.
        assertEquals("02:30", row(tests, 0, R.id.tv_time));
        assertEquals("5", row(tests, 0, R.id.tv_ques));
        assertEquals("3", row(tests, 0, R.id.tv_trueans));
        assertEquals("1", row(tests, 0, R.id.tv_false_ans));
        tests.listView.performItemClick(null, 0, 0);
        Intent exam = next(tests);
        assertEquals("Exam", screen(exam));
        assertEquals("4", exam.getStringExtra("id"));
        assertEquals("30", exam.getStringExtra("questime"));
        // The exam intent carries id, per-question time and point, all as strings.
        assertEquals("10", exam.getStringExtra("point"));

        // The AI card of a folder opens the AI test screen for its lesson.
        assertEquals("Yapay Zeka ile Matematik Testi Oluştur", tests.aiCardTitle.getText().toString());
        tests.aiCard.performClick();
        Intent ai = next(tests);
        assertEquals("AiTestCreatorActivity", screen(ai));
        assertEquals("Matematik", ai.getStringExtra("lesson"));
        // The AI screen is opened with the lesson name and a count of "10".
        assertEquals("10", ai.getStringExtra("count"));
    }

    @Test
    public void adapterOfALayoutBindsRowsAndRecycledRows() {
        CategoryListAdapter cats = new CategoryListAdapter(ctx, R.layout.item_cat, new ArrayList<>(Arrays.asList(
                new Category("0", "1", "Matematik", "", "cat", "", "0", "", "", "", "", "", "blue"),
                new Category("10", "4", "Kesirler Testi", "", "exam", "", "30", "5", "1", "3", "1", "1", "lightblue"))), 0);
        View row = cats.getView(0, null, null);
        // A "cat" row hides its time and question fields with INVISIBLE, which keeps their layout
        // space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_ques).getVisibility());
        // The "cat" row, scrolled away, is reused for the test.
        assertEquals(row, cats.getView(1, row, null));
        for (int id : new int[]{R.id.tv_time, R.id.img_time, R.id.tv_ques_txt, R.id.tv_ques, R.id.tv_trueans_txt,
                R.id.tv_trueans, R.id.tv_false_ans_txt, R.id.tv_false_ans, R.id.tv_not_ans_txt, R.id.tv_not_ans}) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
        assertEquals("02:30", text(row, R.id.tv_time));
        assertEquals("3", text(row, R.id.tv_trueans));

        Leader leader = new Leader();
        leader.setId("2");
        leader.setPoint("40");
        leader.setRank("1");
        leader.setUsername("Zeynep");
        // The leader adapter binds the username into tv_title of item_leader.
        ListItemAdapter leaders = new ListItemAdapter(ctx, R.layout.item_leader, new ArrayList<>(Arrays.asList(leader)), 2);
        assertEquals("Zeynep", text(leaders.getView(0, null, null), R.id.tv_title));
    }

    @Test
    public void unreachableServerHidesTheLoadingView() {
        // Port 1 on loopback refuses connections. The server property is overwritten only until
        // the next test's up().
        System.setProperty("sinif5.api", "http://127.0.0.1:1");
        Categories a = launch(Categories.class);
        waitFor(() -> a.loadingLayout.getVisibility() == View.GONE);
        // A failed load hides the loading view and leaves the list hidden as well.
        assertEquals(View.GONE, a.listView.getVisibility());
    }

    @Test
    public void searchFiltersByTitle() {
        Categories a = open(new Intent(ctx, Categories.class), 3);
        ((EditText) a.findViewById(R.id.search_input)).setText("TÜRK");
        // The filter applies as soon as the text is set, with no wait.
        assertEquals(1, a.listView.getAdapter().getCount());
        a.listView.performItemClick(null, 0, 0);
        // Clicking position 0 opens the filtered row, id 2, not the first row of the full list.
        assertEquals("2", next(a).getStringExtra("id"));
        ((EditText) a.findViewById(R.id.search_input)).setText("");
        assertEquals(3, a.listView.getAdapter().getCount());
    }

    @Test
    public void barsBackAndSettings() {
        int[] ids = {R.id.bar_main, R.id.bar_leaderboard, R.id.bar_profile, R.id.bat_settings, R.id.bar_back};
        // This parallel array pairs each bar button with the screen it opens. Each button is
        // clicked on a fresh top-level screen, where back leads to MainActivity.
        String[] to = {"MainActivity", "Leaderboard", "Profile", "Settings", "MainActivity"};
        for (int i = 0; i < ids.length; i++) {
            Categories a = launch(Categories.class);
            a.findViewById(ids[i]).performClick();
            assertEquals(to[i], screen(next(a)));
        }
        // Inside a folder, back goes back to the list below.
        Categories sub = launch(Categories.class, new Intent(ctx, Categories.class).putExtra("id", "1"));
        sub.findViewById(R.id.bar_back).performClick();
        // With an id extra the screen is a folder, so back finishes it instead of starting
        // anything.
        assertTrue(sub.isFinishing());
    }

    @Test
    public void subjectsOpenTheLessonAndItsAiLesson() {
        CategoriesSubject top = launch(CategoriesSubject.class);
        waitFor(() -> top.listView.getAdapter() != null);
        // The top level has the two seeded subjects.
        assertEquals(2, top.subjects.size());
        top.listView.performItemClick(null, 0, 0);
        Intent folder = next(top);
        assertEquals("CategoriesSubject", screen(folder));
        CategoriesSubject math = launch(CategoriesSubject.class, folder);
        waitFor(() -> math.listView.getAdapter() != null);
        View row = math.listView.getAdapter().getView(0, null, math.listView);
        assertEquals("Kesirler", text(row, R.id.tv_title));
        // The row's tv_view shows "Yeni".
        assertEquals("Yeni", text(row, R.id.tv_view));
        math.listView.performItemClick(null, 0, 0);
        Intent lesson = next(math);
        assertEquals("3", lesson.getStringExtra("id"));

        SubjectDetails d = launch(SubjectDetails.class, lesson);
        VideoEnabledWebView web = d.findViewById(R.id.webView);
        // The page loads its content from the server, with the user's apicode and the lesson id 3
        // in the URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("get=konudetails&apicode=" + AYSE + "&id=3"));
        // Opening a subject page raises daily_subject_study in the adventure_path preferences from
        // 0 to 1.
        assertEquals(1, ctx.getSharedPreferences("adventure_path", 0).getInt("daily_subject_study", 0));
        // A page video goes full screen; back first closes it, then leaves.
        View video = new View(ctx);
        // Calling the chrome client directly stands for a page video going full screen, with a
        // null callback.
        d.videoChromeClient.onShowCustomView(video, null);
        assertEquals(View.INVISIBLE, d.findViewById(R.id.nonVideoLayout).getVisibility());
        assertEquals(video, ((android.view.ViewGroup) d.findViewById(R.id.videoLayout)).getChildAt(0));
        // The first back press only restores the normal layout and does not finish the screen.
        d.onBackPressed();
        assertEquals(View.VISIBLE, d.findViewById(R.id.nonVideoLayout).getVisibility());
        assertEquals(false, d.isFinishing());
        d.findViewById(R.id.ai_subject_button).performClick();
        // The AI button shows a dialog whose message begins with the topic title and a newline,
        // once the background reply arrives.
        waitFor(() -> message(dialog()).startsWith("Kesirler\n"));
        d.onBackPressed();
        assertTrue(d.isFinishing());

        // The AI study card.
        top.findViewById(R.id.ai_study_card).performClick();
        assertEquals("AiSubjectStudyActivity", screen(next(top)));
    }

    @Test
    public void subjectPageWithAdClosesAfterTheAd() {
        SubjectDetails2 d = launch(SubjectDetails2.class, new Intent(ctx, SubjectDetails2.class).putExtra("id", "4"));
        assertTrue(shadowOf(d.webView).getLastLoadedUrl().contains("get=konudetails&apicode=" + AYSE + "&id=4"));
        // The test waits until both the interstitial has loaded and the page title has been
        // fetched.
        waitFor(() -> d.interstitialLoaded && "Güneş, Dünya ve Ay".equals(d.titleView.getText().toString()));
        d.backButton.performClick();
        assertTrue(d.isFinishing());
    }
}
