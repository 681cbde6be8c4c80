// Stand-in for Google Play services' GoogleApiClient.Builder.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ApiClientBuilder {
    public final Context context;
    public int clientId;
    public ConnectionFailureListener failedListener;
    public ActivityWrapper lifecycle;
    public final Map apiOptions = new HashMap();
    public final Set requiredScopes = new HashSet();
    public final Set scopes = new HashSet();

    public ApiClientBuilder(Context context) {
        this.context = context;
    }

    public ApiClient build() {
        // Ignores everything set on the builder, unlike Play services, whose build wires in the
        // added APIs and scopes.
        return new ApiClient();
    }
}
