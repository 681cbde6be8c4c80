// Stand-in for an SDK caller-info binder.
package unnamed;

public interface BindingTarget {
    void bindTo(Object consumer);
}
