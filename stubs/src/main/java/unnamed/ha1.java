// Stand-in for a library two-argument callback.
package unnamed;

public interface ha1 {
    void a(Object a, Object b);
}
