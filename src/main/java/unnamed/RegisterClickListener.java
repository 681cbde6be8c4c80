/*
 * Handles the Register screen's three controls by kind: opening Login, sending the sign-up form
 * and toggling the terms tick. Sending validates all three fields, then requires the activity's
 * checked flag, then builds one GET request whose username, email and password values are trimmed
 * and URL-encoded.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.Login;
import com.lorvovik.sinif5.aktivite.Register;

/**
 * Register's controls: 0 opens Login; 1 checks the fields and the terms tick and sends the
 * register request (reply: ResponseListener 2); 2 ticks or unticks the terms.
 */
public final class RegisterClickListener implements View.OnClickListener {
    public final Register activity;
    public final int kind;

    public RegisterClickListener(Register activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Register activity = this.activity;
        switch (kind) {
            case 0:
                ActivityLauncher.launch(activity, Login.class);
                return;
            case 1:
                // Every field is checked, so each shows its own error.
                if (activity.validateField(activity.username) & activity.validateField(activity.email)
                        & activity.validateField(activity.password)) {
                    // The terms tick is checked only after every field has passed, so field errors
                    // show before the terms toast.
                    if (!activity.checked) {
                        Toast.makeText(activity, activity.getString(R.string.reg_err_terms), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Values are trimmed and URL-encoded, so spaces around them are dropped and
                    // characters such as & cannot split the query.
                    String url = "https://api.example/5/api/index2.php?get=register&username="
                            + Uri.encode(activity.username.getText().toString().trim())
                            + "&email=" + Uri.encode(activity.email.getText().toString().trim())
                            + "&password=" + Uri.encode(activity.password.getText().toString().trim());
                    // The request is queued and the method returns; the reply goes to
                    // ResponseListener kind 2 and failures go to Errors 25.
                    RequestQueueHolder.getInstance(activity.getApplicationContext())
                            .add(new ApiRequest(Request.Method.GET, url, new ResponseListener(2, activity), new Errors(25)));
                }
                return;
            default:
                // The checked flag is the tick's only state, and the icon is redrawn from its new
                // value; kind 2 and any other unlisted kind reach here.
                activity.checked = !activity.checked;
                activity.reg_check.setImageResource(activity.checked ? R.drawable.check_on : R.drawable.check_off);
        }
    }
}
