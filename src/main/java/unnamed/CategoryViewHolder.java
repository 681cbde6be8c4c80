/*
 * Plain holder with no logic: each count text has its own label view, so the question, true, false
 * and empty totals are set apart from their labels.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one item_cat row (CategoryListAdapter view type 0). */
public final class CategoryViewHolder {
    public ImageView image, timeIcon, retryIcon;
    public TextView titleText, timeText, tagText, questionCountText, questionLabel, trueCountText, trueLabel,
            falseCountText, falseLabel, emptyCountText, emptyLabel, retryText;
    public LinearLayout mainLayout;
}
