// Stand-in for Play services Task.
package unnamed;

public class AsyncResult {
}
