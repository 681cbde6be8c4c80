// Stand-in for androidx FragmentManager.LaunchedFragmentInfo.
package unnamed;

public final class LaunchedFragment {
    public String who;
    public int requestCode;
}
