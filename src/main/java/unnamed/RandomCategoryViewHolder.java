/*
 * Plain holder with no constructor; its fields stay null until the adapter assigns them after
 * inflating the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one item_rndcat row, kept in the row's tag by CategoryListAdapter. */
public final class RandomCategoryViewHolder {
    public ImageView image;
    public TextView titleText;
    public LinearLayout mainLayout;
}
