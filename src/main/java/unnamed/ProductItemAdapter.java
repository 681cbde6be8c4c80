/*
 * Inflates one item_noads card for each element of items and gives each card a background and a
 * click handler; the elements themselves are only counted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.ReklamKaldir;

import java.util.ArrayList;

/** The remove-ads card (item_noads): a tap starts the purchase (ClickHandler kind 3). */
public final class ProductItemAdapter extends RecyclerView.Adapter<ProductItemAdapter.Holder> {
    public final ReklamKaldir activity;
    public final ArrayList items;
    public final int kind;

    public ProductItemAdapter(ReklamKaldir activity, ArrayList items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout card;

        public Holder(View view) {
            super(view);
            card = view.findViewById(R.id.mainlayout);
        }
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_noads, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // Backgrounds repeat by position; with three backgrounds, position 4 gets index 1.
        holder.card.setBackgroundResource(ReklamKaldir.ITEM_BACKGROUNDS[position % ReklamKaldir.ITEM_BACKGROUNDS.length]);
        // A new handler is set on every bind, so a recycled card drops the handler from its
        // previous position.
        holder.card.setOnClickListener(new ClickHandler(new ActivityRef(activity), new ListenerTag()));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
