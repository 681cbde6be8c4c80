/*
 * Wraps ColorDialogBuilder: setColors forwards the array resource, and build copies selectedColor
 * into the inner builder at build time, so both may be set in any order before build.
 */
package unnamed;

import android.content.Context;

/** RandomExam's name for the pen colour picker's builder; ColorDialogBuilder holds it. */
public final class ColorPickerBuilder {
    public final ColorDialogBuilder builder;
    public int selectedColor;

    public ColorPickerBuilder(Context context) {
        builder = new ColorDialogBuilder(context);
    }

    public final void setColors(int arrayRes) {
        builder.setArrayRes(arrayRes);
    }

    public final ColorPickerDialog build() {
        builder.selectedColor = selectedColor;
        return new ColorPickerDialog(builder.build());
    }
}
