/*
 * Wraps a new DialogCloseListener of the same kind and passes every click to it, so any button
 * using this listener closes its dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Another name for DialogCloseListener: the button closes its dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogCloseListener close;

    public DialogClickListener(int kind) {
        this.close = new DialogCloseListener(kind);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        close.onClick(dialog, which);
    }
}
