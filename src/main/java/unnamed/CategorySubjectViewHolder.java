/*
 * Only holds view references for one subject row; filling them in is left to the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one subject row (CategoryListAdapter view type 1). */
public final class CategorySubjectViewHolder {
    public ImageView image, viewIcon;
    public TextView titleText, tagText, viewText;
    public LinearLayout mainLayout;
}
