/*
 * Parses every reply as a JSON object, then branches on the kind given at construction and casts
 * the stored activity to the screen that kind belongs to. Kind and activity must match, because a
 * wrong pairing throws ClassCastException, which is not a JSONException and is not caught here.
 * Login and register share one branch that stores apicode and opens Splash on msg "1". The list
 * kinds add rows to the screen's own list and install a new adapter. Any kind not listed falls to
 * the lesson-title branch.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Notifications;
import com.lorvovik.sinif5.aktivite.RandomCategories;
import com.lorvovik.sinif5.aktivite.SendQuestion;
import com.lorvovik.sinif5.aktivite.Splash;
import com.lorvovik.sinif5.aktivite.SubjectDetails2;
import com.lorvovik.sinif5.models.Notifi;
import com.lorvovik.sinif5.models.RandomCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply handler of several screens, chosen by kind: 1 login, 2 register, 3 sent question,
 * 15 notifications, 16 random-quiz categories, 21 lesson title. A reply that does not parse
 * changes nothing.
 */
public final class ResponseListener implements StringCallback {
    public final int kind;
    public final Activity activity;

    public ResponseListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            switch (kind) {
                case 1:
                case 2: {
                    // getString throws when msg is missing, which ends the call in the catch with
                    // no toast shown.
                    String msg = reply.getString("msg");
                    if (msg.equals("1")) {
                        // The apicode is saved before Splash starts, so it is already in
                        // preferences when the next screen runs.
                        PreferenceStore.putString(activity.getApplicationContext(), "apicode", reply.getString("apicode"));
                        Toast.makeText(activity, activity.getString(R.string.alert_login_success), Toast.LENGTH_SHORT).show();
                        ActivityLauncher.start(activity, Splash.class);
                    } else if (kind == 1) {
                        // Login: 2 wrong password, 3 unknown e-mail, 4 blocked.
                        int text = msg.equals("2") ? R.string.login_err_pass : msg.equals("3") ? R.string.login_err_mail : R.string.fblogin_err2;
                        // Any login msg other than 1, 2 or 3 shows the blocked message, not only
                        // 4.
                        Toast.makeText(activity, activity.getString(text), Toast.LENGTH_SHORT).show();
                    } else {
                        // Register: 2 e-mail in use, 3 username in use.
                        int text = msg.equals("2") ? R.string.reg_err_email : R.string.reg_err_username;
                        // Any register msg other than 1 or 2, including unexpected values, shows
                        // the username-in-use message.
                        Toast.makeText(activity, activity.getString(text), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 3: {
                    // A successful send clears every input and resets selectedIndex to 0, leaving
                    // the form empty for a new question. On failure the typed text stays for
                    // another try.
                    SendQuestion form = (SendQuestion) activity;
                    if (reply.getString("msg").equals("1")) {
                        Toast.makeText(form, form.getString(R.string.sq_ok), Toast.LENGTH_SHORT).show();
                        form.questionInput.setText("");
                        form.option1Input.setText("");
                        form.option2Input.setText("");
                        form.option3Input.setText("");
                        form.option4Input.setText("");
                        form.option5Input.setText("");
                        form.trueAnswerView.setText("");
                        form.selectedIndex = 0;
                    } else {
                        Toast.makeText(form, form.getString(R.string.sq_err), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 15: {
                    Notifications screen = (Notifications) activity;
                    // Rows are added to the existing liste, and nothing clears it first.
                    JSONArray rows = reply.getJSONArray("notifications");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        // Each Notifi takes five strings in the order id, title, message,
                        // notifidate, nicon. A missing key stops the loop, leaving earlier rows in
                        // liste with no new adapter set.
                        screen.liste.add(new Notifi(row.getString("id"), row.getString("title"), row.getString("message"),
                                row.getString("notifidate"), row.getString("nicon")));
                    }
                    // After construction the adapter's fields are set again to the screen's
                    // inflater, item_notifi, liste and the screen itself.
                    CategoryListAdapter adapter = new CategoryListAdapter(screen, R.layout.item_notifi, screen.liste, 3);
                    adapter.inflater = screen.getLayoutInflater();
                    adapter.layoutRes = R.layout.item_notifi;
                    adapter.items = screen.liste;
                    adapter.context = screen;
                    screen.listView.setAdapter(adapter);
                    return;
                }
                case 16: {
                    RandomCategories screen = (RandomCategories) activity;
                    JSONArray rows = reply.getJSONArray("rndcategories");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        screen.items.add(new RandomCategory(row.getString("id"), row.getString("title"), row.getString("img"), "0"));
                    }
                    screen.adapter = new CategoryListAdapter(screen, screen.items);
                    screen.grid.setAdapter(screen.adapter);
                    screen.grid.setOnItemClickListener(new CategoryClickListener(screen, 2));
                    return;
                }
                default: {
                    // Default covers kind 21 and any unlisted kind, and only the first row's title
                    // is used. An empty konuadsdetails array throws at getJSONObject(0) and leaves
                    // the title unchanged.
                    SubjectDetails2 details = (SubjectDetails2) activity;
                    JSONArray rows = reply.getJSONArray("konuadsdetails");
                    details.titleView.setText(rows.getJSONObject(0).getString("title"));
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
