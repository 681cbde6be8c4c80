// Stand-in for Play In-App Review's ReviewManager: the review flow completes at once, with no UI.
package unnamed;

import android.app.Activity;

public final class ReviewHelper {
    public final Object client;
    public Task flow;

    public ReviewHelper(ReviewClient client) {
        this.client = client;
    }

    public Task launchReviewFlow(Activity activity, Object reviewInfo) {
        Dispatcher done = new Dispatcher();
        done.deliver(null);
        flow = done.task;
        return flow;
    }
}
