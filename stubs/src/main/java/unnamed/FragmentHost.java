// Stand-in for androidx FragmentManager (and its fragment store).
package unnamed;

import java.util.ArrayDeque;

public final class FragmentHost {
    public ArrayDeque launchedFragments;
    public FragmentHost fragmentStore;

    public FragmentRecord findByWho(String who) {
        // Always null, unlike androidx, which finds the fragment.
        return null;
    }
}
