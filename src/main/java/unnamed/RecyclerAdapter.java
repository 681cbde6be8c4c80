package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the chat list adapter (MessageAdapter, ChatMessageAdapter, ChatAdapter). */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<MessageViewHolder> {
}
