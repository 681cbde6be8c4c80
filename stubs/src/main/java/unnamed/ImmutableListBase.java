// Stand-in for Guava ImmutableList.
package unnamed;

public abstract class ImmutableListBase extends BaseImmutableList {
    public abstract boolean isPartialView();
}
