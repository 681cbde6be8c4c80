/*
 * Handles the chat top bar: kind 0 leaves through ChatActivity.closeChat, any other kind shows the
 * rules in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.ChatActivity;

/** Chat top bar: 0 back, 1 the chat rules. */
public final class ChatClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final int kind;

    public ChatClickListener(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ChatActivity.closeChat(activity);
            return;
        }
        // The null button listener leaves the button only dismissing the dialog.
        new AlertDialog.Builder(activity).setTitle(R.string.a5_chat_rules_title)
                .setMessage(R.string.a5_chat_rules).setPositiveButton("Tamam", null).show();
    }
}
