// Stand-in for a Play services task result.
package unnamed;

public class AsyncResult {
}
