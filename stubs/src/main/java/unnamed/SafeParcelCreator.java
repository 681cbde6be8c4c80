// Stand-in for Play services SafeParcelable creator.
package unnamed;

public final class SafeParcelCreator extends ParcelCreator {
    public SafeParcelCreator(int kind) {
        super(kind);
    }
}
