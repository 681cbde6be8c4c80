// Stand-in for Google Sign-In's sign-in helper (the sign-in screen and its result). No Google
// account can be had here: the result is a failure status unless a test sets an account.
package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInSupport {
    public static final LogWriter LOG = new LogWriter();
    private static GoogleSignInAccount account;

    /** For tests: the account the next sign-ins return (null = sign-in fails). */
    public static void setAccount(GoogleSignInAccount testAccount) {
        account = testAccount;
    }

    /** The result data the sign-in screen hands back: the account, or a failure status. */
    public static Intent signInResultData(ApiClient client) {
        Intent data = new Intent();
        if (account != null) {
            data.putExtra("googleSignInAccount", account);
        } else {
            data.putExtra("googleSignInStatus", new Status(12500, "Google hesabı bulunamadı", null, null));
        }
        return data;
    }
}
