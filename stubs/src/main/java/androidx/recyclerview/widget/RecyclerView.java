// Stand-in for androidx.recyclerview.widget.RecyclerView (not on Maven Central): a ViewGroup that
// makes and binds one holder per adapter item, laid out in a column (LinearLayoutManager) or a
// grid (GridLayoutManager), and makes them again whenever the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    Adapter adapter;
    LayoutManager layoutManager;
    final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) { super(context); }
    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public RecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setHasFixedSize(boolean fixed) {
    }

    public void setLayoutManager(LayoutManager manager) {
        this.layoutManager = manager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.recyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The adapter position of a holder shown here, or NO_POSITION. */
    public int C(ViewHolder holder) {
        return holder.q == this ? holder.position : NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        // Makes and binds a holder for every item at once, unlike the library, which binds only
        // the visible items and reuses holders as they scroll.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.q = this;
            holder.r = adapter;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    int spans() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int spans = spans();
        int cell = MeasureSpec.makeMeasureSpec(Math.max(0, width / spans), MeasureSpec.EXACTLY);
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(cell, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // The height covers every item and nothing scrolls, unlike the library's RecyclerView,
        // which scrolls its content.
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        int cellWidth = (r - l) / spans;
        int top = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % spans) * cellWidth;
            child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    /** Lays the items out; LinearLayoutManager and GridLayoutManager say how. */
    public abstract static class LayoutManager {
    }

    /** One item's view, with the RecyclerView (q) and adapter (r) it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView q;
        public Adapter r;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Tells the RecyclerViews showing an adapter that its items changed. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

        public void notifyChanged() {
            // Rebuilds every holder at once, whereas the library marks items stale and rebinds
            // them on the next layout pass.
            for (RecyclerView view : new ArrayList<>(recyclerViews)) {
                view.rebuild();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable observers = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public final void notifyDataSetChanged() {
            observers.notifyChanged();
        }
    }
}
