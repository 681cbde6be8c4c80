package unnamed;

/** The chat screen's adapter type; ChatAdapter is the one used. */
public abstract class MessageAdapter extends RecyclerAdapter {
}
