/*
 * Shows the stored avatar, username and email, read from the PreferenceStore keys "avatar",
 * "username" and "email" once in onCreate, so later changes appear only when the screen is
 * recreated. The profile bar icon is switched to its active drawable and is the only one of the
 * four bar icons given no listener. The other bar icons and back share ProfileClickListener with
 * codes 0 to 3, and back leads to MainActivity.
 */
package com.lorvovik.sinif5.aktivite;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovik.sinif5.R;

import unnamed.ActivityLauncher;
import unnamed.BaseActivity;
import unnamed.FontProvider;
import unnamed.PreferenceStore;
import unnamed.ProfileClickListener;
import unnamed.ImageLoader;

public class UserProfile extends BaseActivity {
    public TextView titleView, usernameView, emailView;
    public ImageView backButton, avatarImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        ImageView barMain = findViewById(R.id.bar_main),
                barCategories = findViewById(R.id.bar_categories),
                barLeaderboard = findViewById(R.id.bar_leaderboard),
                barProfile = findViewById(R.id.bar_profile);
        // Marks this screen as the current one in the bottom bar.
        barProfile.setImageResource(R.drawable.bottombar_userprofile_active);
        // Codes are 0 for categories, 1 for leaderboard, 2 for main and 3 for back.
        barCategories.setOnClickListener(new ProfileClickListener(this, 0));
        barLeaderboard.setOnClickListener(new ProfileClickListener(this, 1));
        barMain.setOnClickListener(new ProfileClickListener(this, 2));
        titleView = findViewById(R.id.bar_title);
        backButton = findViewById(R.id.bar_back);
        avatarImage = findViewById(R.id.avatar);
        usernameView = findViewById(R.id.username);
        emailView = findViewById(R.id.email);
        titleView.setTypeface(FontProvider.getTitleFont(getApplicationContext()));
        usernameView.setTypeface(FontProvider.getTitleFont(getApplicationContext()));
        emailView.setTypeface(FontProvider.getTitleFont(getApplicationContext()));
        backButton.setOnClickListener(new ProfileClickListener(this, 3));
        // ImageLoader is given this activity, the stored avatar string and the target view.
        ImageLoader.load(this, PreferenceStore.getString(getApplicationContext(), "avatar"), avatarImage);
        usernameView.setText(PreferenceStore.getString(getApplicationContext(), "username"));
        emailView.setText(PreferenceStore.getString(getApplicationContext(), "email"));
    }

    @Override
    public final void onBackPressed() {
        ActivityLauncher.launch(this, MainActivity.class);
    }

}
