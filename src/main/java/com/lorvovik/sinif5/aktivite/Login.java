/*
 * Shows the login form, sets fonts on its title, fields and texts, attaches focus highlight
 * listeners to the email and password fields, and wires two clickable texts to LoginClickListener
 * with codes 0 and 1. validateInput is the shared field check: it sets an error on the field and
 * returns false when the trimmed text is empty or shorter than five characters.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.FocusHighlightListener;
import unnamed.FontProvider;
import unnamed.LoginClickListener;

public class Login extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView titleView;
    public TextView loginButton;
    public TextView loginTextView;
    public EditText emailField;

    public EditText passwordField;

    public LinearLayout emailLayout;
    public LinearLayout passwordLayout;


    /**
     * super is not called, so the default back action never runs; Reglog is opened through
     * ActivityLauncher instead.
     */
    @Override
    public final void onBackPressed() {
        ActivityLauncher.launch(Login.this, Reglog.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //Layout öğeleri
        titleView = (TextView) findViewById(R.id.title);
        loginButton = (TextView) findViewById(R.id.btn_login);
        loginTextView = (TextView) findViewById(R.id.logintxt);
        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);
        emailLayout = (LinearLayout) findViewById(R.id.ll_email);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_password);

        titleView.setTypeface(FontProvider.title(getApplicationContext()));
        emailField.setTypeface(FontProvider.input(getApplicationContext()));
        passwordField.setTypeface(FontProvider.input(getApplicationContext()));
        loginTextView.setTypeface(FontProvider.regular(getApplicationContext()));
        loginButton.setTypeface(FontProvider.regular(getApplicationContext()));


        // Both fields use listener code 0, each with its own wrapping layout.
        emailField.setOnFocusChangeListener(new FocusHighlightListener(emailLayout, DEFAULT_VALUE));
        passwordField.setOnFocusChangeListener(new FocusHighlightListener(passwordLayout, DEFAULT_VALUE));

        loginTextView.setOnClickListener(new LoginClickListener(this, DEFAULT_VALUE));
        loginButton.setOnClickListener(new LoginClickListener(this, 1));
    }

    /**
     * The text is trimmed first, so "  abcd " becomes "abcd" of length 4 and fails, while "abcde"
     * passes. An empty field gets the log_tv_err message and a short one gets log_tv_err1; only
     * the first failing rule sets an error.
     */
    public final boolean validateInput(EditText editText) {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            editText.setError(getString(R.string.log_tv_err));
            return false;
        } else if (text.length() < 5) {
            editText.setError(getString(R.string.log_tv_err1));
            return false;
        }
        return true;
    }

}
