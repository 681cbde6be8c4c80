/*
 * Deletes one chat message from the team channel when its popup menu item is chosen, using the row
 * position captured when the menu was built.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lorvovik.sinif5.models.Chat;

/** Own message menu: delete removes Chats/Team/<key>; the list follows through its listener. */
public final class MessageMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatMessageAdapter adapter;
    public final int position;

    public MessageMenuClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The list may have shrunk since the menu opened; a stale position returns false and
        // deletes nothing.
        if (position >= adapter.messages.size()) return false;
        Chat chat = (Chat) adapter.messages.get(position);
        // The message's key names the node, so deleting needs the key stored in the Chat model.
        RealtimeDb.getInstance().getReference("Chats").child("Team").child(chat.getKey()).setValue(null);
        return true;
    }
}
