// Stand-in for Firebase Realtime Database QueryParams.
package unnamed;

public final class QueryOptions {
}
