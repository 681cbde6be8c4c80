// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: RecyclerView lays its items out
// in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        // The flag is only stored; nothing here reads it. The library's manager instead fills
        // items up from the bottom edge.
        this.stackFromEnd = stackFromEnd;
    }
}
