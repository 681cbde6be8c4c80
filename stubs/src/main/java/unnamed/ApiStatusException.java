// Stand-in for Google Play services' ApiException: an exception carrying a Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
