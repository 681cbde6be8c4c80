/*
 * Routes Reglog's three buttons: two open the register and login screens, and the third feeds
 * Google sign-in data into the activity's own result handler.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvovik.sinif5.aktivite.Login;
import com.lorvovik.sinif5.aktivite.Register;
import com.lorvovik.sinif5.aktivite.Reglog;

/**
 * Reglog's buttons: 0 opens Register, 1 opens Login, 2 signs in with Google (request code 100,
 * answered in Reglog.onActivityResult).
 */
public final class ReglogClickListener implements View.OnClickListener {
    public final Reglog activity;
    public final int kind;

    public ReglogClickListener(Reglog activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ActivityLauncher.launch(activity, Register.class);
                return;
            case 1:
                ActivityLauncher.launch(activity, Login.class);
                return;
            default:
                // The sign-in screen hands its result data straight back.
                activity.onActivityResult(100, Activity.RESULT_OK, SignInSupport.signInResultData(activity.googleApiClient));
        }
    }
}
