/*
 * Builds a question-entry screen with a question field, five option fields and a tappable answer
 * view, under the shared bottom bar. onCreate binds every view and applies the title, input and
 * button typefaces. It then gives each tappable view a NavClickListener holding this activity and
 * an integer code, and that listener decides what the tap does from the code. validateInput is a
 * separate check for any of the inputs, and it marks the field with an error string when it
 * rejects the text. Back leads to Settings.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.FontProvider;
import unnamed.NavClickListener;

public class SendQuestion extends BaseActivity {
    /**
     * Public fields, so any code holding a reference to this activity can read them.
     */
    public TextView titleView, sendButton, checkButton;
    public ImageView backButton, settingsButton, checkImage;
    public EditText questionInput, option1Input, option2Input, option3Input, option4Input, option5Input;
    public TextView trueAnswerView;
    /**
     * Starts at 0, and nothing in this class changes it.
     */
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendquestion);
        ImageView barMain = findViewById(R.id.bar_main),
                barCategories = findViewById(R.id.bar_categories),
                barLeaderboard = findViewById(R.id.bar_leaderboard),
                barProfile = findViewById(R.id.bar_profile);
        // The bottom bar uses codes 0, 2, 3 and 4, and code 1 is given to the check controls
        // below.
        barMain.setOnClickListener(new NavClickListener(this, 0));
        barCategories.setOnClickListener(new NavClickListener(this, 2));
        barLeaderboard.setOnClickListener(new NavClickListener(this, 3));
        barProfile.setOnClickListener(new NavClickListener(this, 4));
        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        settingsButton = findViewById(R.id.bat_settings);
        questionInput = findViewById(R.id.ques);
        option1Input = findViewById(R.id.opt1);
        option2Input = findViewById(R.id.opt2);
        option3Input = findViewById(R.id.opt3);
        option4Input = findViewById(R.id.opt4);
        option5Input = findViewById(R.id.opt5);
        trueAnswerView = findViewById(R.id.trueans);
        sendButton = findViewById(R.id.send);
        checkButton = findViewById(R.id.tv_check);
        checkImage = findViewById(R.id.img_check);
        titleView.setTypeface(FontProvider.getTitleFont(getApplicationContext()));
        questionInput.setTypeface(FontProvider.getInputFont(getApplicationContext()));
        option1Input.setTypeface(FontProvider.getInputFont(getApplicationContext()));
        option2Input.setTypeface(FontProvider.getInputFont(getApplicationContext()));
        option3Input.setTypeface(FontProvider.getInputFont(getApplicationContext()));
        option4Input.setTypeface(FontProvider.getInputFont(getApplicationContext()));
        option5Input.setTypeface(FontProvider.getInputFont(getApplicationContext()));
        trueAnswerView.setTypeface(FontProvider.getInputFont(getApplicationContext()));
        sendButton.setTypeface(FontProvider.getButtonFont(getApplicationContext()));
        checkButton.setTypeface(FontProvider.getButtonFont(getApplicationContext()));
        // The check text and its image both get code 1, so a tap on either reaches
        // NavClickListener with the same arguments.
        checkButton.setOnClickListener(new NavClickListener(this, 1));
        checkImage.setOnClickListener(new NavClickListener(this, 1));
        backButton.setOnClickListener(new NavClickListener(this, 5));
        settingsButton.setOnClickListener(new NavClickListener(this, 6));
        trueAnswerView.setOnClickListener(new NavClickListener(this, 7));
        sendButton.setOnClickListener(new NavClickListener(this, 8));
    }

    @Override
    public final void onBackPressed() {
        ActivityLauncher.launch(this, Settings.class);
    }

    /**
     * Trims the text, then rejects it if it is empty or shorter than five characters, setting the
     * matching error on the field. For example, "  abc " trims to "abc" with length 3, so
     * reg_tv_err1 is shown and false is returned, while "abcde" passes. Only the first rule that
     * fails sets an error.
     */
    public final boolean validateInput(EditText input) {
        String val = input.getText().toString().trim();
        if (val.isEmpty()) {
            input.setError(getString(R.string.reg_tv_err));
            return false;
        } else if (val.length() < 5) {
            input.setError(getString(R.string.reg_tv_err1));
            return false;
        } else return true;
    }

}
