// Stand-in for Play Billing's Purchase: the purchase JSON (productIds, purchaseState 1 purchased / 2 pending / 0 unknown, purchaseToken, acknowledged) and its signature.
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StorePurchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject json;

    public StorePurchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public ArrayList getProducts() {
        ArrayList products = new ArrayList();
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 0);
    }

    public ArrayList products() {
        return getProducts();
    }

    public int state() {
        return getPurchaseState();
    }
}
