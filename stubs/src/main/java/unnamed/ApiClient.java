// Stand-in for Google Play services' GoogleApiClient. There is no Play services app to connect to;
// connecting does nothing.
package unnamed;

public final class ApiClient {
    public void connect() {
    }
}
