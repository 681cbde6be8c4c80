/*
 * Only declares shared fields; ChatAdapter sets messages from its items list whenever its item
 * count is read.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The chat adapter as the message menu sees it: its messages, context and the user's name. */
public abstract class ChatMessageAdapter extends MessageAdapter {
    public List messages;
    public Context context;
    public String userName;
}
