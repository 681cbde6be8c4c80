// Stand-in for a SavedState creator.
package unnamed;

public final class SavedStateCreator extends ParcelCreator {
    public SavedStateCreator(int kind) {
        super(kind);
    }
}
