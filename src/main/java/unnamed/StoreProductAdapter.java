/*
 * Binds a list of StoreProduct into item_jeton cards for JetonMagazasi. Each bind sets the title
 * from the store_pack string and picks a card background by position. It also attaches a fresh
 * ActionClickListener (kind 6) carrying a PurchaseRequest for that pack, so a tap starts the
 * purchase.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.JetonMagazasi;

import java.util.ArrayList;

/** The joker store's packs (item_jeton): a tap buys the pack (ActionClickListener kind 6). */
public final class StoreProductAdapter extends RecyclerView.Adapter<StoreProductAdapter.Holder> {
    public final JetonMagazasi activity;
    /**
     * Raw list; every element must be a StoreProduct or binding fails on the cast.
     */
    public final ArrayList products;
    public final int kind;

    public StoreProductAdapter(JetonMagazasi activity, ArrayList products, int kind) {
        this.activity = activity;
        this.products = products;
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout card;
        public final TextView title;

        public Holder(View view) {
            super(view);
            card = view.findViewById(R.id.mainlayout);
            title = view.findViewById(R.id.tv_title);
        }
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_jeton, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        StoreProduct product = (StoreProduct) products.get(position);
        // Every "#" in the template string is replaced by the pack's joker count.
        holder.title.setText(activity.getString(R.string.store_pack).replace("#", product.jokers));
        // Backgrounds cycle by position: with four backgrounds, position 5 uses index 5 % 4 = 1.
        // An empty array would divide by zero here.
        holder.card.setBackgroundResource(JetonMagazasi.filterBackgrounds[position % JetonMagazasi.filterBackgrounds.length]);
        // Set again on every bind because holders are reused, so a recycled card buys the pack it
        // now shows.
        holder.card.setOnClickListener(new ActionClickListener(new ListenerHolder(activity), 6,
                new PurchaseRequest(product.productId, product.jokers)));
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }
}
