/*
 * Plain holder whose public view fields the caller fills; kind is fixed at construction.
 */
package unnamed;

import android.view.View;

/** The chat screen's views (kind 0); the message box and the message list are read under two names. */
public final class ViewBindingHolder {
    public final int kind;
    public View backButton, messageList, recyclerView, messageInput, input, moreButton, progressBar, sendButton;

    public ViewBindingHolder(int kind) {
        this.kind = kind;
    }
}
