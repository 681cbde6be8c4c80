/*
 * show copies colorListener into the inner dialog just before showing it, so the listener must be
 * set before show.
 */
package unnamed;

/** RandomExam's name for the pen colour picker; ColorDialog holds it. */
public final class ColorPickerDialog {
    public final ColorDialog dialog;
    public ColorSelectListener colorListener;

    public ColorPickerDialog(ColorDialog dialog) {
        this.dialog = dialog;
    }

    public final void show() {
        dialog.listener = colorListener;
        dialog.show();
    }
}
