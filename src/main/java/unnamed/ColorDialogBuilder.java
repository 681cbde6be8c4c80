/*
 * Collects the colour list and current colour, then passes them to a new ColorDialog; without
 * setArrayRes the list stays empty, so the dialog shows no rows.
 */
package unnamed;

import android.content.Context;

/** Builds the pen colour picker from an integer-array resource of colours. */
public final class ColorDialogBuilder {
    public final Context context;
    public int[] colors = new int[0];
    public int selectedColor;

    public ColorDialogBuilder(Context context) {
        this.context = context;
    }

    public final void setArrayRes(int arrayRes) {
        colors = context.getResources().getIntArray(arrayRes);
    }

    public final ColorDialog build() {
        return new ColorDialog(context, colors, selectedColor);
    }
}
