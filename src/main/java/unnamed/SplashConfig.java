/*
 * Decides where the app goes after Splash. A reply whose msg is not "1" clears apicode and opens
 * Reglog. Otherwise every key except msg is copied as a string into a preference of the same name.
 * A reply that is not JSON or lacks msg still ends on MainActivity, as does a network failure, so
 * only an explicit msg other than "1" leads to Reglog.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvovik.sinif5.aktivite.MainActivity;
import com.lorvovik.sinif5.aktivite.Reglog;
import com.lorvovik.sinif5.aktivite.Splash;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The userinfo reply: msg "1" stores every key in the preference of the same name and opens
 * MainActivity; any other msg forgets the apicode and opens Reglog. A failed request opens
 * MainActivity with the stored values.
 */
public final class SplashConfig implements StringCallback, Response.ErrorListener {
    public final Splash splash;

    public SplashConfig(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onResult(String response) {
        Context context = splash.getApplicationContext();
        try {
            JSONObject reply = new JSONObject(response);
            if (!reply.getString("msg").equals("1")) {
                PreferenceStore.putString(context, "apicode", "");
                ActivityLauncher.launch(splash, Reglog.class);
                return;
            }
            for (Iterator<String> keys = reply.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("msg")) {
                    PreferenceStore.putString(context, key, reply.getString(key));
                }
            }
        } catch (JSONException ignored) {
        }
        // This line is reached both after the loop and after a JSONException, so a broken body
        // keeps whatever values were stored before.
        ActivityLauncher.launch(splash, MainActivity.class);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ActivityLauncher.launch(splash, MainActivity.class);
    }
}
