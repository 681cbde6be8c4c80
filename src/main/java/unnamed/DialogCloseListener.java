/*
 * Dismisses the dialog on any click. Which button was pressed is never read, so one instance can
 * serve as any button.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (the kind tells the callers apart). */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
