// Stand-in for Play services BaseStub.
package unnamed;

public class BinderBase {
    public BinderBase(String descriptor) {
    }
}
