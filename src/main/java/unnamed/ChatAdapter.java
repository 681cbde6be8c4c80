/*
 * Binds Chat objects into two row layouts by view type: 1 for the user's own messages, 0 for
 * everyone else's. Layout choice, binding and the bubble tap all read items by position, so items
 * must hold only Chat objects.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.models.Chat;

import java.util.List;

/**
 * Team chat rows: own messages (sender equals userName) on the right, others' on the left, each
 * with sender, text and date. A tap on a row's bubble goes to ActionClickListener 7 (own message
 * menu). items is the list the screen fills; messages is the same list.
 */
public class ChatAdapter extends ChatMessageAdapter {
    public List items;

    @Override
    public int getItemCount() {
        // Copies the items reference into the parent's messages on every count query, so the
        // message menu works on whatever list items points to now.
        messages = items;
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        String sender = ((Chat) items.get(position)).getSender();
        // A null sender or a null userName gives view type 0, so such messages show on the left.
        return sender != null && sender.equals(userName) ? 1 : 0;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context)
                .inflate(viewType == 1 ? R.layout.item_chat_right : R.layout.item_chat_left, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Chat chat = (Chat) items.get(position);
        holder.senderView.setText(chat.getSender());
        holder.messageView.setText(chat.getMessage());
        holder.dateView.setText(chat.getDate());
        holder.bubbleView.setOnClickListener(new ActionClickListener(this, 7, holder));
    }
}
