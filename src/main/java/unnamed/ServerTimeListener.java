/*
 * Holds the message and kick flag until the getTimeNow reply arrives, then passes both with the
 * reply body to the static ChatActivity.handleServerTime, which decides what happens next.
 */
package unnamed;

import com.lorvovik.sinif5.aktivite.ChatActivity;

/** getTimeNow reply for a chat message waiting to be sent. */
public final class ServerTimeListener implements StringCallback {
    public final ChatActivity activity;
    public final String message;
    public final boolean kick;

    public ServerTimeListener(ChatActivity activity, String message, boolean kick) {
        this.activity = activity;
        this.message = message;
        this.kick = kick;
    }

    @Override
    public void onResult(String value) {
        ChatActivity.handleServerTime(activity, message, kick, value);
    }
}
