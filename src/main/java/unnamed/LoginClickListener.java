/*
 * Kind 0 opens Register; any other kind validates the email and password fields and, only if both
 * pass, sends a GET login request on RequestQueueHolder's queue, handing the reply to
 * ResponseListener kind 1 and failures to Errors kind 25.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.android.volley.Request;
import com.lorvovik.sinif5.aktivite.Login;
import com.lorvovik.sinif5.aktivite.Register;

/**
 * Login's links: 0 opens Register; 1 checks both fields and sends the login request (reply:
 * ResponseListener 1).
 */
public final class LoginClickListener implements View.OnClickListener {
    public final Login activity;
    public final int kind;

    public LoginClickListener(Login activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Login activity = this.activity;
        if (kind == 0) {
            ActivityLauncher.launch(activity, Register.class);
            return;
        }
        // Both fields are checked, so each shows its own error.
        if (activity.validateInput(activity.emailField) & activity.validateInput(activity.passwordField)) {
            // Both values are trimmed and then Uri.encode'd, so spaces, ampersands or other
            // reserved characters stay inside their own query parameter.
            String url = "https://api.example/5/api/index2.php?get=login&email="
                    + Uri.encode(activity.emailField.getText().toString().trim())
                    + "&password=" + Uri.encode(activity.passwordField.getText().toString().trim());
            RequestQueueHolder.getInstance(activity.getApplicationContext())
                    .add(new ApiRequest(Request.Method.GET, url, new ResponseListener(1, activity), new Errors(25)));
        }
    }
}
