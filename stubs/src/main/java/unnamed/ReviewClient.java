// Stand-in for Play In-App Review's review service client: names the app and holds its (always
// available) service connection.
package unnamed;

import android.content.Context;

public final class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector service;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.service = new ServiceConnector();
    }
}
