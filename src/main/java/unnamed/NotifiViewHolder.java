/*
 * Plain holder with no constructor: its fields stay null until the code that inflates the row
 * assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one notification row (CategoryListAdapter view type 3). */
public final class NotifiViewHolder {
    public ImageView icon;
    public TextView messageText, titleText, dateText;
}
