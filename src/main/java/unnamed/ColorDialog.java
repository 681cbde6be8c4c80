/*
 * Builds each row as a dot, the colour's hex code and a check mark for the current colour, with
 * only the first character, the dot, painted in that colour, then shows them in a plain item
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * The pen colour picker: one row per colour of the array, the current colour marked. Picking a
 * row hands its colour to listener.
 */
public final class ColorDialog {
    public final Context context;
    public final int[] colors;
    public final int selectedColor;
    public ColorSelectListener listener;

    public ColorDialog(Context context, int[] colors, int selectedColor) {
        this.context = context;
        this.colors = colors;
        this.selectedColor = selectedColor;
    }

    public final void show() {
        CharSequence[] rows = new CharSequence[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Masking drops the alpha byte so %06X prints six hex digits; for example 0xFF3366CC
            // prints #3366CC.
            String text = "\u25CF  " + String.format("#%06X", colors[i] & 0xFFFFFF) + (colors[i] == selectedColor ? "  \u2713" : "");
            SpannableString row = new SpannableString(text);
            row.setSpan(new ForegroundColorSpan(colors[i]), 0, 1, 0);
            rows[i] = row;
        }
        new AlertDialog.Builder(context).setTitle("Kalem rengi").setItems(rows, (dialog, which) -> {
            // listener is read at tap time and may be null, in which case the pick is ignored.
            if (listener != null) listener.onColorSelected(colors[which]);
        }).show();
    }
}
