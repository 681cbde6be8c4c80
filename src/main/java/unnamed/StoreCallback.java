/*
 * Serves one JetonMagazasi as purchase-query, acknowledge and string-reply listener. A successful
 * purchase query hands the owned purchases, with the activity's jokerName, to processPurchases,
 * while acknowledge replies are ignored. A server reply whose msg is "1" stores its joker value
 * under the joker setting and shows the joker-added toast.
 */
package unnamed;

import android.widget.Toast;

import com.lorvovik.sinif5.R;
import com.lorvovik.sinif5.aktivite.JetonMagazasi;

import java.util.List;

import org.json.JSONObject;

/**
 * The joker store's billing and server replies: owned purchases found again go through
 * processPurchases; the buyjoker reply ({"msg":"1","joker":balance}) stores the new joker count.
 */
public final class StoreCallback implements StoreClient.AckListener, StoreClient.PurchasesResponseListener, StringCallback {
    public final JetonMagazasi activity;

    public StoreCallback(JetonMagazasi activity) {
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(StoreResult result) {
    }

    @Override
    public final void onQueryPurchasesResponse(StoreResult result, List purchases) {
        // Only response code 0 is passed on; with any other code the purchase list is dropped.
        if (result.responseCode == 0) {
            activity.processPurchases(activity.jokerName, purchases);
        }
    }

    @Override
    public final void onResult(String value) {
        try {
            JSONObject reply = new JSONObject(value);
            // Any other msg does nothing; bad JSON or a missing key lands in the empty catch, so
            // neither the setting nor the toast changes.
            if (reply.getString("msg").equals("1")) {
                // The balance is stored as the string the server sent, not added to the old count.
                PreferenceStore.putString(activity.getApplicationContext(), "joker", reply.getString("joker"));
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.store_joker_added), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
