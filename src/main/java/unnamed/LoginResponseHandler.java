/*
 * Callback that reads a JSON login response for the Reglog screen and, on success, stores the
 * returned apicode in preferences and opens Splash. The mode given at construction picks the
 * branch: mode 0 maps numeric msg codes to toast messages, while any other mode only acts on
 * success.
 */
package unnamed;

import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Reglog;
import com.lorvovik.sinif5.aktivite.Splash;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseHandler implements StringCallback {

    /**
     * Zero selects the coded-response branch; every other value selects the success-only branch.
     */
    public final int mode;
    public final Reglog activity;

    public LoginResponseHandler(Reglog activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override

    public final void onResult(String response) {

        int mode = this.mode;
        Reglog activity = this.activity;
        if (mode == 0) {
            try {
                JSONObject jo = new JSONObject(response);
                // The msg field arrives as a string and is parsed to an int; codes other than 1,
                // 2, 3 and 5 show nothing.
                int msg = Integer.parseInt(jo.getString("msg"));
                if (msg == 1) {
                    PreferenceStore.putString(activity.getApplicationContext(), "apicode", jo.getString("apicode"));
                    Toast.makeText(activity, activity.getString(R.string.fblogin_ok), Toast.LENGTH_SHORT).show();
                    ActivityLauncher.start(activity, Splash.class);
                } else if (msg == 5) {
                    Toast.makeText(activity, activity.getString(R.string.fblogin_err3), Toast.LENGTH_SHORT).show();
                } else if (msg == 2) {
                    Toast.makeText(activity, activity.getString(R.string.fblogin_err1), Toast.LENGTH_SHORT).show();
                } else if (msg == 3) {
                    Toast.makeText(activity, activity.getString(R.string.fblogin_err2), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException ignored) {

            }
        } else {
            try {
                JSONObject jo = new JSONObject(response);
                // Compared as text here, so only the exact string 1 counts as success and anything
                // else is ignored with no message.
                if (jo.getString("msg").equals("1")) {
                    PreferenceStore.putString(activity.getApplicationContext(), "apicode", jo.getString("apicode"));
                    ActivityLauncher.start(activity, Splash.class);
                    Toast.makeText(activity, activity.getString(R.string.alert_login_success), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException ignored) {

            }
        }
    }
}
