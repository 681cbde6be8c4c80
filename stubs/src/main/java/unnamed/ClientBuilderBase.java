// Stand-in for Google Play services' Api.AbstractClientBuilder: the scopes an API's options imply.
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.List;

public class ClientBuilderBase {
    public List impliedScopes(GoogleSignInOptions options) {
        return new ArrayList(options.y);
    }
}
