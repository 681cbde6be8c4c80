// Stand-in for a file content base.
package unnamed;

public abstract class ContentBase {
}
