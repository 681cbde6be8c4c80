// Stand-in for Play Core's review request runnables. Kind 1 is the connection step: it runs the
// request. Kind 0 is the request: with no Play Store UI here, it answers at once with review info.
package unnamed;

import android.os.Bundle;

public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final Dispatcher source;
    public final Object next;
    public final int kind;

    public ReviewRunnable(Object owner, Dispatcher source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Runnable) next).run();
        } else {
            ((Dispatcher) next).deliver(new Bundle());
        }
    }
}
