// Stand-in for Guava ForwardingObject.
package unnamed;

public abstract class ForwardingBase {
    public ForwardingBase(int kind) {
    }

    public abstract Object unwrap();
}
