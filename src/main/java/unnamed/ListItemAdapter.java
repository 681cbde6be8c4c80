/*
 * Hands all row building to an inner CategoryListAdapter. Before each getView it copies this
 * adapter's inflater, layout id, item list and context into that adapter, so reassigning these
 * public fields here takes effect on the next row drawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Another name of CategoryListAdapter (the Leaderboard screen's): rows are built by a
 * CategoryListAdapter of the same kind, given this adapter's layoutId, items and context.
 */
public final class ListItemAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public int layoutId;
    public ArrayList items;
    public Context context;
    public final CategoryListAdapter rows;

    public ListItemAdapter(Context context, int layoutId, List items, int kind) {
        super(context, layoutId, items);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
        // The list must be an ArrayList, or this cast throws; super and the inner adapter get the
        // same list object.
        this.items = (ArrayList) items;
        this.context = context;
        this.rows = new CategoryListAdapter(context, layoutId, items, kind);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        rows.inflater = inflater;
        rows.layoutRes = layoutId;
        rows.items = items;
        rows.context = context;
        return rows.getView(position, convertView, parent);
    }
}
