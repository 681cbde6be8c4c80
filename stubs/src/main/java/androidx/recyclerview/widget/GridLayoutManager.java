// Stand-in for androidx.recyclerview.widget.GridLayoutManager: RecyclerView lays its items out
// in spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * This class lays out nothing itself, unlike the library's GridLayoutManager. The stub
 * RecyclerView reads spanCount to build its grid.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
