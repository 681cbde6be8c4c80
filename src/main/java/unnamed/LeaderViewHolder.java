/*
 * Public, mutable references to one row's views with no logic; whoever holds it does all the
 * filling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one leaderboard row (CategoryListAdapter view type 2). */
public final class LeaderViewHolder {
    public ImageView avatar, icon;
    public TextView pointText, nameText, rankText;
    public LinearLayout mainLayout;
}
