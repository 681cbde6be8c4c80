/*
 * Shows the registration form. onCreate binds the inputs, sets their fonts and passes every click
 * to RegisterClickListener by index. validateField is the shared check that a single input is long
 * enough. Back always returns to Reglog.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.FocusHighlightListener;
import unnamed.FontProvider;
import unnamed.RegisterClickListener;

public class Register extends BaseActivity {

    public TextView txt, tv_register, tv_check, logintxt;
    public ImageView reg_check;
    public EditText username, email, password;
    public LinearLayout ll_username, ll_email, ll_password;
    public Boolean checked = false;

    @Override
    public final void onBackPressed() {
        ActivityLauncher.launch(this, Reglog.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        txt = (TextView) findViewById(R.id.title);
        tv_register = (TextView) findViewById(R.id.btn_login);
        tv_check = (TextView) findViewById(R.id.tv_check);
        reg_check = (ImageView) findViewById(R.id.reg_check);
        logintxt = (TextView) findViewById(R.id.logintxt);
        username = (EditText) findViewById(R.id.username);
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        ll_username = (LinearLayout) findViewById(R.id.ll_username);
        ll_email = (LinearLayout) findViewById(R.id.ll_email);
        ll_password = (LinearLayout) findViewById(R.id.ll_password);

        txt.setTypeface(FontProvider.headlineFont(getApplicationContext()));
        username.setTypeface(FontProvider.titleFont(getApplicationContext()));
        email.setTypeface(FontProvider.titleFont(getApplicationContext()));
        password.setTypeface(FontProvider.titleFont(getApplicationContext()));
        tv_check.setTypeface(FontProvider.subtitleFont(getApplicationContext()));
        logintxt.setTypeface(FontProvider.labelFont(getApplicationContext()));
        tv_register.setTypeface(FontProvider.labelFont(getApplicationContext()));

        // The check label and its icon share index 2, so tapping either one runs the same action.
        tv_check.setOnClickListener(new RegisterClickListener(this,2));
        reg_check.setOnClickListener(new RegisterClickListener(this,2));

        // Each focus listener gets the LinearLayout around its field rather than the field itself,
        // all with the same mode 1.
        username.setOnFocusChangeListener(new FocusHighlightListener(ll_username, 1));
        email.setOnFocusChangeListener(new FocusHighlightListener(ll_email, 1));
        password.setOnFocusChangeListener(new FocusHighlightListener(ll_password, 1));

        logintxt.setOnClickListener(new RegisterClickListener(this,0));

        tv_register.setOnClickListener(new RegisterClickListener(this,1));
    }

    /**
     * Rejects input that is empty, or shorter than five characters after trimming, and puts a
     * different error message on the field for each case. For example, "  abcd " trims to "abcd"
     * with length 4, so reg_tv_err1 is set and false is returned. Five or more trimmed characters
     * return true without touching the field.
     */
    public final boolean validateField(EditText editText) {
        final String value = editText.getText().toString().trim();
        if (value.isEmpty()) {
            editText.setError(getString(R.string.reg_tv_err));
            return false;
        } else if (value.length() < 5) {
            editText.setError(getString(R.string.reg_tv_err1));
            return false;
        }
        return true;
    }
}
