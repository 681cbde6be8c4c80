/*
 * A mutable box whose dialog field is typed Object, so any dialog fits in it.
 */
package unnamed;

/** Holds a dialog for a ClickHandler of kind 4, which dismisses it. */
public final class DialogHolder {
    public Object dialog;

    public DialogHolder(Object dialog) {
        this.dialog = dialog;
    }
}
