/*
 * Shows the settings list: sound and notification toggles, plus rows for rating, joker, avatar,
 * profile, sending a question, about and settings, under the shared bottom bar. onCreate reads the
 * stored sound and notification flags first, so the toggle images can be drawn from them once the
 * views are bound. Each tappable view then gets a SettingsClickListener with this activity and a
 * code, and that listener decides the action. The toggle images are set only here, from the values
 * stored when the screen is created. Back leads to MainActivity.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.SettingsClickListener;

public class Settings extends BaseActivity {
    public TextView titleView, soundLabel, notifiLabel, rateUsLabel, jokerLabel, avatarLabel, sendQuestionLabel, aboutLabel,
            settingsLabel;
    public ImageView backButton, soundToggleImage, notifiToggleImage;
    public LinearLayout soundLayout, notifiLayout, rateUsLayout, jokerLayout, avatarLayout, profileLayout, sendQuestionLayout,
            aboutLayout, settingsLayout;
    /**
     * Boxed flags read from PreferenceStore in onCreate, and they drive only the initial toggle
     * images.
     */
    public Boolean soundEnabled, notifiEnabled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ImageView barMain = findViewById(R.id.bar_main),
                barCategories = findViewById(R.id.bar_categories),
                barLeaderboard = findViewById(R.id.bar_leaderboard),
                barProfile = findViewById(R.id.bar_profile);
        // Codes on this screen run from 0 to 13 with no repeats: 0, 9, 10 and 11 for the bar, 12
        // for back, 13 for sound, and 1 to 8 for the rows. A new control therefore needs an unused
        // code.
        barMain.setOnClickListener(new SettingsClickListener(this, 0));
        barCategories.setOnClickListener(new SettingsClickListener(this, 9));
        barLeaderboard.setOnClickListener(new SettingsClickListener(this, 10));
        barProfile.setOnClickListener(new SettingsClickListener(this, 11));
        // Read before the views are bound because the toggle images below are chosen from these
        // values. "sound" is read with false and "notifi" with true as the third argument.
        soundEnabled = PreferenceStore.getBoolean(getApplicationContext(), "sound", false);
        notifiEnabled = PreferenceStore.getBoolean(getApplicationContext(), "notifi", true);
        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        soundLayout = findViewById(R.id.ll_sound);
        notifiLayout = findViewById(R.id.ll_notifi);
        rateUsLayout = findViewById(R.id.ll_rateus);
        jokerLayout = findViewById(R.id.ll_joker);
        avatarLayout = findViewById(R.id.ll_avatar);
        profileLayout = findViewById(R.id.ll_profil);
        sendQuestionLayout = findViewById(R.id.ll_sendques);
        aboutLayout = findViewById(R.id.ll_hakkimizda);
        settingsLayout = findViewById(R.id.ll_settings);
        soundLabel = findViewById(R.id.tv_sound);
        notifiLabel = findViewById(R.id.tv_notifi);
        rateUsLabel = findViewById(R.id.tv_rateus);
        jokerLabel = findViewById(R.id.tv_joker);
        avatarLabel = findViewById(R.id.tv_avatar);
        sendQuestionLabel = findViewById(R.id.tv_sendques);
        aboutLabel = findViewById(R.id.tv_hakkimizda);
        settingsLabel = findViewById(R.id.tv_settings);
        notifiToggleImage = findViewById(R.id.img_notifi);
        soundToggleImage = findViewById(R.id.img_sound);
        titleView.setTypeface(FontProvider.getTitleFont(getApplicationContext()));
        soundLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        notifiLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        rateUsLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        jokerLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        avatarLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        sendQuestionLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        aboutLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        settingsLabel.setTypeface(FontProvider.getLabelFont(getApplicationContext()));
        // Each toggle picks the on or off drawable from its flag. For example, sound false and
        // notifi true draw off and on.
        if (soundEnabled) soundToggleImage.setImageDrawable(getDrawable(R.drawable.settings_toggle_on));
        else soundToggleImage.setImageDrawable(getDrawable(R.drawable.settings_toggle_off));
        if (notifiEnabled) notifiToggleImage.setImageDrawable(getDrawable(R.drawable.settings_toggle_on));
        else notifiToggleImage.setImageDrawable(getDrawable(R.drawable.settings_toggle_off));
        backButton.setOnClickListener(new SettingsClickListener(this, 12));
        soundLayout.setOnClickListener(new SettingsClickListener(this, 13));
        // Row codes do not follow field order: jokerLayout gets 2 and rateUsLayout gets 3,
        // although rateUsLayout is bound first.
        notifiLayout.setOnClickListener(new SettingsClickListener(this, 1));
        jokerLayout.setOnClickListener(new SettingsClickListener(this, 2));
        rateUsLayout.setOnClickListener(new SettingsClickListener(this, 3));
        avatarLayout.setOnClickListener(new SettingsClickListener(this, 4));
        profileLayout.setOnClickListener(new SettingsClickListener(this, 5));
        sendQuestionLayout.setOnClickListener(new SettingsClickListener(this, 6));
        aboutLayout.setOnClickListener(new SettingsClickListener(this, 7));
        settingsLayout.setOnClickListener(new SettingsClickListener(this, 8));
    }

    /**
     * Back opens MainActivity through ActivityLauncher instead of the default back behaviour.
     */
    @Override
    public final void onBackPressed() {
        ActivityLauncher.launch(this, MainActivity.class);
    }

}
