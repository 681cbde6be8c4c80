// Stand-in for Google Sign-In's GoogleSignInOptions: the scopes and flags of a sign-in request.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoogleSignInOptions {
    /** E-mail scope. */
    public static final Scope I = new Scope("email");
    /** OpenID scope. */
    public static final Scope J = new Scope("openid");
    /** Games-lite scope. */
    public static final Scope K = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Games scope. */
    public static final Scope L = new Scope("https://www.googleapis.com/auth/games");
    /** The default sign-in options: the profile scope only. */
    public static final GoogleSignInOptions H;

    static {
        ArrayList scopes = new ArrayList();
        scopes.add(new Scope("profile"));
        H = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap(), null);
    }

    public final ArrayList y;
    public final Account z;
    public final boolean A, B, C;
    public final String D, E;
    public final ArrayList F = new ArrayList();
    public final String G;

    /**
     * The version argument is dropped, whereas the library's class keeps it as its parcel version
     * code.
     */
    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, HashMap extensions, String logSessionId) {
        this.y = scopes;
        this.z = account;
        this.A = idTokenRequested;
        this.B = serverAuthCodeRequested;
        this.C = forceCodeForRefreshToken;
        this.D = serverClientId;
        this.E = hostedDomain;
        this.F.addAll(extensions.values());
        this.G = logSessionId;
    }

    /** Extensions keyed by their class. */
    public static HashMap c(List extensions) {
        HashMap map = new HashMap();
        for (Object extension : extensions) {
            map.put(extension.getClass(), extension);
        }
        return map;
    }
}
