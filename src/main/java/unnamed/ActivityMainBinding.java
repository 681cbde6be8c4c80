/*
 * Immutable holder of the home screen's view references, built once and passed around instead of
 * repeated findViewById calls. Every field is final and assigned only in the constructor.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_main that MainActivity uses, found once (view binding).
 */
public final class ActivityMainBinding {
    /**
     * The top-level ConstraintLayout of the layout.
     */
    public final ConstraintLayout root;
    /**
     * A clickable LinearLayout container, not a text view.
     */
    public final LinearLayout aiTestCreator;
    /**
     * The ImageViews run from avatar to cark.
     */
    public final ImageView avatar;
    public final ImageView barCategories;
    public final ImageView barLeaderboard;
    public final ImageView barMain;
    public final ImageView barProfile;
    public final ImageView btnSettings;
    public final ImageView cark;
    /**
     * A LinearLayout card container.
     */
    public final LinearLayout carkEntryCard;
    /**
     * The daily texts, followed by the dailybonus FrameLayout.
     */
    public final TextView dailyTimeTxt;
    public final TextView dailyTitle;
    public final TextView dailyTxt;
    public final FrameLayout dailybonus;
    /**
     * A LinearLayout container.
     */
    public final LinearLayout earnjokerbtn;
    /**
     * Count, false and true each come as a value view paired with a "Txt" label view, all
     * TextViews.
     */
    public final TextView examCount;
    public final TextView examCountTxt;
    public final TextView examFalse;
    public final TextView examFalseTxt;
    public final TextView examTrue;
    public final TextView examTrueTxt;
    /**
     * Plain TextView.
     */
    public final TextView jokertxt;
    /**
     * The three notification TextViews are mainNotifi, notifi1 and notifiAll.
     */
    public final TextView mainNotifi;
    /**
     * A FrameLayout container.
     */
    public final FrameLayout mainframe;
    /**
     * The mode entries. modeCat, modeFav, modeKonu and modeRnd are LinearLayouts paired with a
     * TextView label. modeOyun has no label field, and modeOdulTxt and modeYarismaTxt have no
     * container field.
     */
    public final LinearLayout modeCat;
    public final TextView modeCatTxt;
    public final LinearLayout modeFav;
    public final TextView modeFavTxt;
    public final LinearLayout modeKonu;
    public final TextView modeKonuTxt;
    public final TextView modeOdulTxt;
    public final LinearLayout modeOyun;
    public final LinearLayout modeRnd;
    public final TextView modeRndTxt;
    public final TextView modeYarismaTxt;
    public final TextView notifi1;
    public final TextView notifiAll;
    /**
     * The only ProgressBar in the binding.
     */
    public final ProgressBar progressBar1;
    /**
     * A LinearLayout container.
     */
    public final LinearLayout removeAdsBottom;
    /**
     * The card container plus three TextViews: stat, subtitle and title.
     */
    public final LinearLayout studyCoachCard;
    public final TextView studyCoachStat;
    public final TextView studyCoachSubtitle;
    public final TextView studyCoachTitle;
    /**
     * The last two fields are plain TextViews.
     */
    public final TextView tvRank;
    public final TextView username;

    /**
     * The parameters follow the field order. Many neighbours share a type, for example the run of
     * exam TextViews, so a swapped argument still compiles and binds the wrong view without
     * warning.
     */
    public ActivityMainBinding(ConstraintLayout root, LinearLayout aiTestCreator, ImageView avatar,
            ImageView barCategories, ImageView barLeaderboard, ImageView barMain, ImageView barProfile,
            ImageView btnSettings, ImageView cark, LinearLayout carkEntryCard, TextView dailyTimeTxt,
            TextView dailyTitle, TextView dailyTxt, FrameLayout dailybonus, LinearLayout earnjokerbtn,
            TextView examCount, TextView examCountTxt, TextView examFalse, TextView examFalseTxt,
            TextView examTrue, TextView examTrueTxt, TextView jokertxt, TextView mainNotifi,
            FrameLayout mainframe, LinearLayout modeCat, TextView modeCatTxt, LinearLayout modeFav,
            TextView modeFavTxt, LinearLayout modeKonu, TextView modeKonuTxt, TextView modeOdulTxt,
            LinearLayout modeOyun, LinearLayout modeRnd, TextView modeRndTxt, TextView modeYarismaTxt,
            TextView notifi1, TextView notifiAll, ProgressBar progressBar1, LinearLayout removeAdsBottom,
            LinearLayout studyCoachCard, TextView studyCoachStat, TextView studyCoachSubtitle,
            TextView studyCoachTitle, TextView tvRank, TextView username) {
        this.root = root;
        this.aiTestCreator = aiTestCreator;
        this.avatar = avatar;
        this.barCategories = barCategories;
        this.barLeaderboard = barLeaderboard;
        this.barMain = barMain;
        this.barProfile = barProfile;
        this.btnSettings = btnSettings;
        this.cark = cark;
        this.carkEntryCard = carkEntryCard;
        this.dailyTimeTxt = dailyTimeTxt;
        this.dailyTitle = dailyTitle;
        this.dailyTxt = dailyTxt;
        this.dailybonus = dailybonus;
        this.earnjokerbtn = earnjokerbtn;
        this.examCount = examCount;
        this.examCountTxt = examCountTxt;
        this.examFalse = examFalse;
        this.examFalseTxt = examFalseTxt;
        this.examTrue = examTrue;
        this.examTrueTxt = examTrueTxt;
        this.jokertxt = jokertxt;
        this.mainNotifi = mainNotifi;
        this.mainframe = mainframe;
        this.modeCat = modeCat;
        this.modeCatTxt = modeCatTxt;
        this.modeFav = modeFav;
        this.modeFavTxt = modeFavTxt;
        this.modeKonu = modeKonu;
        this.modeKonuTxt = modeKonuTxt;
        this.modeOdulTxt = modeOdulTxt;
        this.modeOyun = modeOyun;
        this.modeRnd = modeRnd;
        this.modeRndTxt = modeRndTxt;
        this.modeYarismaTxt = modeYarismaTxt;
        this.notifi1 = notifi1;
        this.notifiAll = notifiAll;
        this.progressBar1 = progressBar1;
        this.removeAdsBottom = removeAdsBottom;
        this.studyCoachCard = studyCoachCard;
        this.studyCoachStat = studyCoachStat;
        this.studyCoachSubtitle = studyCoachSubtitle;
        this.studyCoachTitle = studyCoachTitle;
        this.tvRank = tvRank;
        this.username = username;
    }
}
