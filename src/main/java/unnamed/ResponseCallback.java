/*
 * Parses the reply as JSON and rebuilds the activity's subjects list from the konucategories
 * array, then gives the list view a new adapter and click listener. The list is cleared before the
 * loop, so a repeated reply replaces the rows instead of adding to them. If parsing fails partway,
 * the list keeps the rows added so far and the old adapter stays on the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.CategoriesSubject;
import com.lorvovik.sinif5.models.CategorySubject;

import org.json.JSONArray;
import org.json.JSONObject;

/** The konucategories reply (kind 4): fills the subject list and wires its rows. */
public final class ResponseCallback implements StringCallback {
    public final int kind;
    public final CategoriesSubject activity;

    public ResponseCallback(int kind, CategoriesSubject activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(String body) {
        try {
            JSONArray rows = new JSONObject(body).getJSONArray("konucategories");
            activity.subjects.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                CategorySubject subject = new CategorySubject();
                subject.setId(row.getString("id"));
                subject.setTitle(row.getString("title"));
                subject.setImg(row.getString("img"));
                subject.setType(row.getString("type"));
                subject.setView(row.getString("view"));
                subject.setBackground(row.getString("background"));
                activity.subjects.add(subject);
            }
            Context context = activity.getApplicationContext();
            // Every field is set again after construction, so the adapter holds the application
            // context, item_konucat and the activity's own subjects list, the same object the loop
            // filled.
            CategoryListAdapter adapter = new CategoryListAdapter(context, R.layout.item_konucat, activity.subjects, 1);
            adapter.inflater = LayoutInflater.from(context);
            adapter.layoutRes = R.layout.item_konucat;
            adapter.items = activity.subjects;
            adapter.context = context;
            activity.listView.setAdapter(adapter);
            activity.listView.setOnItemClickListener(new CategoryClickListener(activity, 1));
        } catch (Exception e) {
            // A missing key or a malformed body ends here and is only logged.
            DebugLog.log("konucategories: " + e);
        }
    }
}
