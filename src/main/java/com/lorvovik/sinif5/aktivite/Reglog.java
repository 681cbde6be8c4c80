/*
 * Entry screen offering registration, login, guest use and Google sign-in. onCreate styles the
 * four buttons and wires them to listeners by index. It then builds Google sign-in options,
 * registers them on an API client and connects that client at once. The sign-in screen reports
 * back through onActivityResult with request code 100, where a successful account becomes a GET
 * login request handled by LoginResponseHandler. The activity is its own connection-failure
 * listener, and that callback does nothing.
 */
package com.lorvovik.sinif5.aktivite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.lorvovik.sinif5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActivityWrapper;
import unnamed.ApiClient;
import unnamed.ApiClientBuilder;
import unnamed.ApiDescriptor;
import unnamed.ArgumentChecks;
import unnamed.AuthApis;
import unnamed.BaseActivity;
import unnamed.ClientBuilderBase;
import unnamed.ConnectionFailureListener;
import unnamed.ConnectionOutcome;
import unnamed.Errors;
import unnamed.FontProvider;
import unnamed.HttpQueue;
import unnamed.LogWriter;
import unnamed.LoginResponseHandler;
import unnamed.NullChecks;
import unnamed.PressEffectTouchListener;
import unnamed.ReglogClickListener;
import unnamed.RequestQueueFactory;
import unnamed.SignInResult;
import unnamed.SignInSupport;
import unnamed.TextConcat;
import unnamed.TextRequest;

public class Reglog extends BaseActivity implements ConnectionFailureListener {

    public TextView noacctxt, logintxt, usewithouttxt;
    public TextView sign_in_button;
    public ApiClient googleApiClient;

@Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_reglog);
            noacctxt = (TextView) findViewById(R.id.btn_reg);
            logintxt = (TextView) findViewById(R.id.btn_log);
            usewithouttxt = (TextView) findViewById(R.id.btn_guest);

            noacctxt.setTypeface(FontProvider.buttonFont(getApplicationContext()));
            logintxt.setTypeface(FontProvider.buttonFont(getApplicationContext()));
            usewithouttxt.setTypeface(FontProvider.buttonFont(getApplicationContext()));
            sign_in_button = (TextView) findViewById(R.id.sign_in_button);
            sign_in_button.setTypeface(FontProvider.buttonFont(getApplicationContext()));

            final LinearLayout misafir = (LinearLayout) findViewById(R.id.misafir);

        // Every button gets its own PressEffectTouchListener in addition to its click listener.
        usewithouttxt.setOnTouchListener(new PressEffectTouchListener());
        logintxt.setOnTouchListener(new PressEffectTouchListener());
        noacctxt.setOnTouchListener(new PressEffectTouchListener());
        sign_in_button.setOnTouchListener(new PressEffectTouchListener());

        noacctxt.setOnClickListener(new ReglogClickListener(this,0));

        logintxt.setOnClickListener(new ReglogClickListener(this,1));

        // The guest button alone uses ActionClickListener, with index 9 and the misafir layout.
        // The other buttons use ReglogClickListener with 0, 1 and, later, 2.
        usewithouttxt.setOnClickListener(new ActionClickListener(this,9,misafir));


        // Google sign-in options built from the defaults with one extra scope
        GoogleSignInOptions defaults = GoogleSignInOptions.H;
        new HashSet<>();
        new HashMap<>();
        ArgumentChecks.notNull(defaults);
        HashSet scopes = new HashSet<>(defaults.y);
        scopes.add(GoogleSignInOptions.I);
        if (scopes.contains(GoogleSignInOptions.L)) {
            Scope scope = GoogleSignInOptions.K;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (defaults.A && (defaults.z == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.J);
        }
        // Apart from the scope list, the new options take each field of the defaults as it is. The
        // only differences are the leading argument 3 and F, which is passed through c.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), defaults.z, defaults.A, defaults.B, defaults.C, defaults.D, defaults.E, GoogleSignInOptions.c(defaults.F), defaults.G);

        // The builder receives client id 0, this activity as failure listener and an
        // ActivityWrapper with index 8 before the API is added.
        ApiClientBuilder builder = new ApiClientBuilder(this);
        ActivityWrapper lifecycle = new ActivityWrapper(8, this);
        builder.clientId = 0;
        builder.failedListener = this;
        builder.lifecycle = lifecycle;
        ApiDescriptor api = AuthApis.SIGN_IN_API;
        ArgumentChecks.notNullWithMessage("Api must not be null", api);
        builder.apiOptions.put(api, gso);
        ClientBuilderBase clientBuilder = api.clientBuilder;
        ArgumentChecks.notNullWithMessage("Base client builder must not be null", clientBuilder);
        // The scopes the base builder derives from these options go into both the required and the
        // requested scope sets, so they have to be added before build.
        List impliedScopes = clientBuilder.impliedScopes(gso);
        builder.requiredScopes.addAll(impliedScopes);
        builder.scopes.addAll(impliedScopes);
        googleApiClient = builder.build();
        googleApiClient.connect();

        sign_in_button.setOnClickListener(new ReglogClickListener(this,2));

    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign-in request
        if (requestCode == 100) {
            LogWriter logWriter = SignInSupport.LOG;
            Status status = Status.RESULT_INTERNAL_ERROR;
            SignInResult signInResult;
            // The result is built by hand in three cases. With no intent the status is internal
            // error. An intent without an account keeps its own status, or falls back to internal
            // error. Any account counts as success, whatever status the intent carries.
            if (data == null) {
                signInResult = new SignInResult(null, status);
            } else {
            Status intentStatus = data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount)data.getParcelableExtra("googleSignInAccount");
            if (googleSignInAccount == null) {
                signInResult = new SignInResult(null, intentStatus != null ? intentStatus : status);
            } else {
                signInResult = new SignInResult(googleSignInAccount, Status.RESULT_SUCCESS);
            }
            }
            Status resultStatus = signInResult.status;
            if (resultStatus.isSuccess()) {

                GoogleSignInAccount account = signInResult.account;

                // The account id is sent as the password parameter. String.valueOf turns a missing
                // photo into the text "null", and each value is URI-encoded before it joins the
                // query.
                String name1 = account.getGivenName(), name2 = account.getFamilyName();
                String email = account.getEmail();
                String id_token = account.getId();
                String fullName = NullChecks.concat(name1, " ", name2);
                String personPhotoUrl = String.valueOf(account.getPhotoUrl());
                HttpQueue queue = RequestQueueFactory.create(getApplicationContext());
                String url = TextConcat.appendAll(new StringBuilder("https://api.example/5/api/index2.php?get=loginviagoogle&email=")
                        .append(Uri.encode(email)).append("&password=").append(Uri.encode(id_token)).append("&username="), Uri.encode(fullName), "&avatar=", Uri.encode(personPhotoUrl));
                queue.add(new TextRequest(Request.Method.GET, url, new LoginResponseHandler(this, 0), new Errors(25)));

            } else {
                // On failure, the text of the Status itself is shown as a long toast.
                Toast.makeText(getApplicationContext(), resultStatus.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
