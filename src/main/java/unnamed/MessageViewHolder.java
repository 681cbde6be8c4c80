/*
 * Caches the four views of one chat row when the row is inflated, so binding can set them without
 * looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovik.sinif5.R;

/** One chat row: its bubble and the sender, message and date texts. */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    public final View bubbleView;
    public final TextView senderView, messageView, dateView;

    public MessageViewHolder(View itemView) {
        super(itemView);
        // Each lookup returns null if the row layout lacks that id, and the field then stays null.
        bubbleView = itemView.findViewById(R.id.bubbleView);
        senderView = itemView.findViewById(R.id.chat_sender);
        messageView = itemView.findViewById(R.id.chat_message);
        dateView = itemView.findViewById(R.id.chat_date);
    }
}
